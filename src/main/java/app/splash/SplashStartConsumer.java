/*
 * Consumer that asks SplashActivity to request splash data for each item.
 */
package app.splash;

import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class SplashStartConsumer implements Consumer {

    public final SplashActivity activity;

    public SplashStartConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        // The Boolean is never used, but an item of any other type throws here before the request
        // is made.
        Boolean result = (Boolean) o;
        SplashActivity.requestSplashData(activity);
    }
}
