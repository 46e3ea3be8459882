/*
 * Flowable source that sends one report tagged with the splash ad type, passing the ad held in
 * SplashActivity.preloadedAd, and then completes without emitting.
 */
package app.splash;

import app.report.StringKeys;
import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;
import com.dravator.app.sdk.AdManager;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.HashMap;

public final class SplashReportOnSubscribe implements FlowableOnSubscribe<Object> {

    @Override
    public final void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        HashMap map = new HashMap<>();
        map.put(StringKeys.decode("", ""), AdType.SPLASH.getValue());
        // The static field is read at subscribe time, so the report uses whichever ad is stored at
        // that moment.
        AdManager.getInstance().report(StringKeys.decode("", ""), map, SplashActivity.preloadedAd);
        emitter.onComplete();
    }
}
