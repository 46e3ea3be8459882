/*
 * Pending task that picks the step after startup. When hasLaunched is false it always calls
 * loadSplashAdOrGoHome. When hasLaunched is true it makes that call only if the stored flag is
 * true, and it goes home if the flag is false or the call throws.
 */
package app.splash;

import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;
import com.dravator.app.sdk.PendingTask;
import com.dravator.common.data.WCoreData;

import app.report.StringKeys;

public final class SplashNextStepCallback implements PendingTask {

    public final SplashActivity activity;

    public SplashNextStepCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {

        // The default is false, so a missing flag sends a launched activity straight home.
        boolean splashEnabled = WCoreData.get().getBooleanOrDefault(StringKeys.decode("", ""), false);

        if (activity.hasLaunched) {
            if (splashEnabled) {
                try {
                    SplashActivity.loadSplashAdOrGoHome(activity);
                    return;
                } catch (Exception e) {
                    // fall back to the home screen below
                }
            }
            activity.goHome();
        } else {
            SplashActivity.loadSplashAdOrGoHome(activity);
        }
    }
}
