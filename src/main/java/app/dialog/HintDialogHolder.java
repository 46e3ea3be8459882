/*
 * Static slot for the hint dialog, which DialogDismissTask reads and dismisses.
 */
package app.dialog;

import android.app.Dialog;

public final class HintDialogHolder {

    public static Dialog dialog;

}
