/*
 * Runs as a splash dialog button's action: the shared static dialog is dismissed first, then the
 * callback is told, so the dialog is closed before the callback runs.
 */
package app.action;

import app.dialog.ErrorDialog;
import app.dialog.SplashDialog;

/** A button of the splash dialog: closes it, then confirms (action 1) or cancels (any other). */
public final class CallbackAction implements Runnable {
    public final ErrorDialog.ErrorCallback callback;
    public final int action;

    public CallbackAction(ErrorDialog.ErrorCallback callback, int action) {
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final void run() {
        // These checks let the action run when no dialog exists or it is already closed.
        if (SplashDialog.splashDialog != null && SplashDialog.splashDialog.isShowing()) {
            SplashDialog.splashDialog.dismiss();
        }
        if (callback == null) {
            return;
        }
        if (action == 1) {
            callback.onConfirm();
        } else {
            callback.onCancel();
        }
    }
}
