/*
 * Rx consumer that moves the splash on to its startup task whenever a value arrives; the Boolean
 * itself is ignored, so false proceeds too.
 */
package app.splash;

import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;

import io.reactivex.rxjava3.functions.Consumer;

/** SDKs are up: on to the sign-in token step. */
public final class SplashInitConsumer implements Consumer<Boolean> {

    public final SplashActivity activity;

    public SplashInitConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Boolean ok) {
        SplashActivity.runStartupTask(activity);
    }
}
