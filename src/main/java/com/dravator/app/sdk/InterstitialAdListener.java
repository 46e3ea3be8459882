package com.dravator.app.sdk;

import android.app.Activity;

import com.dravator.sdk.ad.framework.adinfo.AdInfo;

import adapi.AdHandle;
import lifecycle.ActivityLifecycleTracker;
import listener.AdListener;

/** Shows the interstitial the manager holds as soon as it has loaded, over the foreground screen. */
public final class InterstitialAdListener implements AdListener {
    public final AdManager manager;

    public InterstitialAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AdInfo info) {
        AdHandle ad = manager.currentAd;
        Activity activity = ActivityLifecycleTracker.getCurrentActivity();
        if (ad != null && ad.isReady() && activity != null) {
            ad.show(activity);
        }
    }
}
