/*
 * Static slot for one dialog, shared by the classes that set and read it.
 */
package app.reward;

import android.app.Dialog;

public final class IntroDialogHolder {
    public static Dialog dialog;
}
