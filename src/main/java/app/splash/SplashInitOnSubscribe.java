/*
 * Flowable source run on the splash: it starts the Oceanengine tracker, then AdSpark, with the
 * activity, and then emits true once.
 */
package app.splash;

import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;

import app.adtrack.AdSparkManager;
import app.adtrack.OceanengineManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/** After consent and SDK init: starts the install-attribution SDKs (Oceanengine, AdSpark) on the splash. */
public final class SplashInitOnSubscribe implements FlowableOnSubscribe<Boolean> {

    public final SplashActivity activity;

    public SplashInitOnSubscribe(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(@NonNull FlowableEmitter<Boolean> emitter) {
        OceanengineManager.getInstance().init(activity);
        AdSparkManager.getInstance().init(activity);
        // Emits a single true and never calls onComplete; if either init throws, Flowable.create
        // turns the throw into an error signal.
        emitter.onNext(true);
    }
}
