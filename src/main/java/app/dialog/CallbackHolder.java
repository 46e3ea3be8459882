/*
 * Holds one static AdDialog reference for other code to set and read.
 */
package app.dialog;

import app.ui.transfer.AdDialog;

public final class CallbackHolder {

     public static AdDialog listener;

}
