/*
 * Flowable source that sends one splash-ad report through AdManager each time it is subscribed to.
 * It emits no items and never completes, so its subscriber sees only the side effect.
 */
package com.elrerex.cgjnz.app.ui.activity.splash;

import app.report.StringKeys;

import com.dravator.app.sdk.AdManager;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.HashMap;

public final class ReportSplashEvent implements FlowableOnSubscribe<Object> {

    @Override
    public final void subscribe(@NonNull FlowableEmitter<Object> emitter) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(StringKeys.get("", ""), AdType.SPLASH.getValue());
        // The map carries the SPLASH ad type value, and SplashActivity's static preloadedAd is
        // passed along as it stands, null or not.
        AdManager.getInstance().report(StringKeys.get("", ""), map, SplashActivity.preloadedAd);

    }

}
