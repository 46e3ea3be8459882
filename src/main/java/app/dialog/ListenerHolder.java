/*
 * Static slot for a shared AdDialog instance.
 */
package app.dialog;

import app.ui.transfer.AdDialog;

/**
 * 就是个Holder而已。
 */
public final class ListenerHolder {

    public static AdDialog listener;

}
