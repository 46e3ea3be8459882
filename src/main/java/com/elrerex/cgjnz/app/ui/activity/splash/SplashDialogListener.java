package com.elrerex.cgjnz.app.ui.activity.splash;

import app.dialog.ErrorDialog;

public final class SplashDialogListener implements ErrorDialog.ErrorCallback {
    public final SplashUpdateCallback outerRef;

    public SplashDialogListener(SplashUpdateCallback outerRef) {
        this.outerRef = outerRef;
    }

    @Override
    public final void onConfirm() {
        outerRef.activity.finish();
    }

    @Override
    public final void onCancel() {
        outerRef.activity.checkForUpdate();
    }
}
