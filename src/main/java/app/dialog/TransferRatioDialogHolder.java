/*
 * Static slot for one dialog, set and read by other classes.
 */
package app.dialog;

import android.app.Dialog;

/**
 * 就是个Holder而已。
 */
public final class TransferRatioDialogHolder {

    public static Dialog dialog;

}
