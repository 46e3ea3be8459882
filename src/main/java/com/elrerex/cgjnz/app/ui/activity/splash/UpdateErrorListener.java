/*
 * Handles the update-check error dialog: confirming closes the splash activity held by the
 * callback, and cancelling runs the update check again.
 */
package com.elrerex.cgjnz.app.ui.activity.splash;

import app.dialog.ErrorDialog;

public final class UpdateErrorListener implements ErrorDialog.ErrorCallback {
    public final SplashUpdateCallback callback;

    public UpdateErrorListener(SplashUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConfirm() {
        callback.activity.finish();
    }

    @Override
    public final void onCancel() {
        // Cancelling retries, so the dialog can reopen again and again as long as the check keeps
        // failing.
        callback.activity.checkForUpdate();
    }
}
