/*
 * Static slot for one dialog, shared by the classes that set and read it.
 */
package app.dialog;

import android.app.Dialog;

public final class DisagreeDialogHolder {
    public static Dialog dialog;
}
