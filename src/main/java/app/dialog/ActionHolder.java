/*
 * Static slot for the AdDialog that DismissDialogAction closes.
 */
package app.dialog;

import app.ui.transfer.AdDialog;

/**
 * 就是个Holder而已。
 */
public final class ActionHolder {

    public static AdDialog listener;

}
