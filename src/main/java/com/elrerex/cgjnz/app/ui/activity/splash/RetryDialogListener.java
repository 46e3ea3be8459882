package com.elrerex.cgjnz.app.ui.activity.splash;

import app.dialog.ErrorDialog;

public final class RetryDialogListener implements ErrorDialog.ErrorCallback {
    public final SplashProceedCallback outerRef;

    public RetryDialogListener(SplashProceedCallback outerRef) {
        this.outerRef = outerRef;
    }

    @Override
    public final void onConfirm() {
        outerRef.activity.finish();
    }

    @Override
    public final void onCancel() {
        outerRef.activity.checkAdAndProceed();
    }
}
