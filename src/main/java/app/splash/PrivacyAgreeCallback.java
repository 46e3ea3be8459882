/*
 * Listener for the privacy prompt. Confirming finishes the splash screen and asks the application
 * to finish its activities. Dismissing marks the activity launched, stores a true flag and moves
 * on to the update check.
 */
package app.splash;

import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;
import com.dravator.common.data.WCoreData;

import app.report.StringKeys;
import app.ad.MainApplication;
import app.dialog.ActionDialogHelper;

public final class PrivacyAgreeCallback implements ActionDialogHelper.DialogListener {

    public final SplashActivity activity;

    public PrivacyAgreeCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.finish();
        MainApplication.instance.finishActivities();
    }

    @Override
    public final void onDismiss() {
        // SplashNextStepCallback reads this field when it chooses between the guarded ad path and
        // the direct ad path.
        activity.hasLaunched = true;
        WCoreData.get().saveBoolean(StringKeys.decode("", ""), true);

        activity.checkForUpdate();
    }
}
