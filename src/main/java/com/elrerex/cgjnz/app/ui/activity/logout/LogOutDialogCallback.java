/*
 * Routes the logout error dialog back to its screen: confirming closes LogOutActivity, while
 * cancelling retries performLogout, which shows the loading view again.
 */
package com.elrerex.cgjnz.app.ui.activity.logout;

import app.dialog.ErrorDialog;

public final class LogOutDialogCallback implements ErrorDialog.ErrorCallback {
    public final LogOutActivity parent;

    public LogOutDialogCallback(LogOutActivity parent) {
        this.parent = parent;
    }

    @Override
    public final void onConfirm() {
        parent.finish();
    }

    @Override
    public final void onCancel() {
        parent.performLogout();
    }
}
