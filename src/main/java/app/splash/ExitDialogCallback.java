/*
 * Error-dialog callback: confirming stores a true flag, finishes the splash screen and asks the
 * application to finish its activities. Cancelling does nothing, so the dialog simply goes away.
 */
package app.splash;

import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;
import com.dravator.common.data.WCoreData;

import app.report.StringKeys;
import app.ad.MainApplication;
import app.dialog.ErrorDialog;

public final class ExitDialogCallback implements ErrorDialog.ErrorCallback {

    /**
     * Held so that confirming can finish the same splash screen that showed the dialog.
     */
    public final SplashActivity activity;

    public ExitDialogCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        WCoreData.get().saveBoolean(StringKeys.decode("", ""), true);

        activity.finish();
        MainApplication.instance.finishActivities();
    }

    @Override
    public final void onCancel() {
        // ignore
    }
}
