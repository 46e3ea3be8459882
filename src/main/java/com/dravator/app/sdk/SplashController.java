package com.dravator.app.sdk;

import android.app.Activity;
import android.content.Context;

import adapi.AdHandle;
import app.ad.AdUtils;
import app.error.ErrorCode;
import listener.AdListener;

/** Holds what the splash steps and the interstitial share: the SDK start, the loaded interstitial. */
public final class SplashController {
    private static final SplashController instance = new SplashController();
    public final PendingTask[] pendingTasks = new PendingTask[1];
    public AdHandle interstitialAd;

    public static SplashController getInstance() {
        return instance;
    }

    public void initSdk(Context context) {
        AdFactory.getInstance().init(context);
    }

    /** Whether ads may run on this device (the safety checks of the config); tells the listener when not. */
    public boolean checkEnvironment(Activity activity, String adUnitId, AdListener listener) {
        if (AdUtils.isDeviceSafe()) return true;
        if (listener != null) listener.onAdError(ErrorCode.RUNTIME_NOT_UNSAFE.info);
        return false;
    }
}
