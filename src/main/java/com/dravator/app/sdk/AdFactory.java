/*
 * A single shared instance guards SDK start-up with two volatile flags. init builds an SdkConfig
 * and InitRequest from WCoreData values and starts InitImpl, whose callback sets started on
 * success or clears starting on failure. The three ad methods return null until started is true;
 * otherwise each wraps the request in the matching GroMore implementation.
 */
package com.dravator.app.sdk;

import android.app.Activity;
import android.content.Context;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.impl.gromore.FullScreenVideoAdImpl;
import com.dravator.sdk.ad.impl.gromore.InitImpl;
import com.dravator.sdk.ad.impl.gromore.RewardedVideoAdImpl;
import com.dravator.sdk.ad.impl.gromore.SplashAdImpl;

import adapi.AdHandle;
import app.ad.splash.SplashAd;
import app.error.ErrorInfo;
import callback.AdCallback;
import listener.AdListener;
import logging.Logger2;
import params.InitRequest;
import params.SdkConfig;

/** Starts the GroMore ad SDK and makes its ads. Ads are made only once the SDK has started. */
public final class AdFactory {
    private static final AdFactory instance = new AdFactory();
    /**
     * starting blocks repeated init calls while one is in flight. After a failure it is cleared so
     * a later init can try again; after success, started blocks further calls.
     */
    private volatile boolean started, starting;

    public static AdFactory getInstance() {
        return instance;
    }

    /**
     * Reports only a finished start, so it stays false while init is still running.
     */
    public boolean isInit() {
        return started;
    }

    /** Starts the SDK with the app id of the server config ("gromore_app_id"), once. */
    public synchronized void init(Context context) {
        // Because the method is synchronized, two callers can't both pass this check and start the
        // SDK twice.
        if (started || starting) return;
        starting = true;
        WCoreData data = WCoreData.get();
        SdkConfig config = new SdkConfig();
        config.appId = data.getString("gromore_app_id");
        config.appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        config.userId = data.getString("user_id");
        config.debug = Logger2.isDebug();
        InitRequest request = new InitRequest(context.getApplicationContext());
        request.platform = AdPlatform.GROMORE;
        request.channel = data.getString("channel_id");
        request.config = config;
        request.callback = new AdCallback() {
            @Override
            public void onSuccess() {
                started = true;
            }

            @Override
            public void onFailure(ErrorInfo error) {
                starting = false;
            }
        };
        new InitImpl(request).init();
    }

    public SplashAd createSplashAd(Activity activity, String adUnitId, int width, int height, AdListener listener) {
        // Returns null, not an error, when the SDK hasn't started; callers such as PreloadTask
        // test for it.
        if (!started) return null;
        AdRequest request = new AdRequest();
        request.activity = activity;
        request.adUnitId = adUnitId;
        request.userId = WCoreData.get().getString("user_id");
        request.width = width;
        request.height = height;
        request.timeout = 3500;
        request.listener = listener;
        return new SplashAdImpl(request);
    }

    /**
     * Unlike the splash ad, the caller's request is passed through unchanged.
     */
    public AdHandle loadInterstitialFullAd(AdRequest request) {
        if (!started) return null;
        return new FullScreenVideoAdImpl(request);
    }

    public AdHandle loadRewardVideoAd(AdRequest request) {
        if (!started) return null;
        return new RewardedVideoAdImpl(request);
    }
}
