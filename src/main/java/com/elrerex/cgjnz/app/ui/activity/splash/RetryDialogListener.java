/*
 * Connects an error dialog's two buttons to the splash activity held by the given callback.
 * Confirming finishes that activity, while cancelling continues through checkAdAndProceed.
 */
package com.elrerex.cgjnz.app.ui.activity.splash;

import app.dialog.ErrorDialog;

public final class RetryDialogListener implements ErrorDialog.ErrorCallback {
    public final SplashProceedCallback callback;

    public RetryDialogListener(SplashProceedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConfirm() {
        callback.activity.finish();
    }

    @Override
    public final void onCancel() {
        callback.activity.checkAdAndProceed();
    }
}
