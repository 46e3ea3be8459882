/*
 * Routes the update dialog's answers back to the splash activity reached through the given
 * callback. Cancelling finishes that activity and then asks the application to finish its
 * activities. Confirming continues startup through checkAdAndProceed.
 */
package com.elrerex.cgjnz.app.ui.activity.splash;

import app.ad.MainApplication;

import com.dravator.app.ui.activity.update.UpdateActivity;

public final class UpdateDialogListener implements UpdateActivity.UpdateCallback {
    public final SplashUpdateCallback callback;

    public UpdateDialogListener(SplashUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        callback.activity.finish();
        MainApplication.instance.finishActivities();
    }

    @Override
    public final void onConfirm() {
        callback.activity.checkAdAndProceed();
    }
}
