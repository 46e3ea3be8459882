package com.elrerex.cgjnz.app.ui.activity.splash;

import app.ad.MainApplication;

import com.dravator.app.ui.activity.update.UpdateActivity;

public final class UpdateDialogListener implements UpdateActivity.UpdateCallback {
    public final SplashUpdateCallback outerRef;

    public UpdateDialogListener(SplashUpdateCallback outerRef) {
        this.outerRef = outerRef;
    }

    @Override
    public final void onCancel() {
        outerRef.activity.finish();
        MainApplication.instance.finishActivities();
    }

    @Override
    public final void onConfirm() {
        outerRef.activity.checkAdAndProceed();
    }
}
