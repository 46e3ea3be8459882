/*
 * Loads a mediated splash ad through the bytedance openadsdk as soon as it is constructed, then
 * drives its lifecycle through nested SDK callbacks. The constructor copies request settings and
 * calls load(). load() turns the per-platform ad unit map into one mediation request, builds an
 * AdSlot from inherited settings and asks the SDK for the ad. Load and render callbacks store the
 * returned ad in splashAd, which show(), isReady() and destory() depend on; show, click and close
 * listeners are attached only after rendering succeeds. Each callback reports an event by category
 * name, and most also notify the optional AdListener.
 */
package com.dravator.sdk.ad.impl.gromore;

import logging.Logger2;

import app.ad.splash.SplashAd;

import config.SplashAdUnit;

import revenue.AdRevenue;

import listener.AdListener;

import time.TimeProvider;

import report.EventReporter;

import tracking.TrackingIo;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dravator.app.sdk.AdRequest;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own download listener: the SDK is handed this instance after rendering, and every
 * download callback at the end of the class is empty.
 */
public class SplashAdImpl extends BaseImpl implements SplashAd, TTAppDownloadListener {

    /**
     * Null until the SDK reports a loaded ad; it is set on load success and again on render
     * success, and checked by show(), isReady() and destory().
     */
    public com.bytedance.sdk.openadsdk.CSJSplashAd splashAd;
    /**
     * Raw map from AdPlatform keys to SplashAdUnit values, taken from the request; load() casts
     * each value, so a value of another type fails with ClassCastException.
     */
    public final HashMap adUnits;
    public AdListener listener;

    /**
     * Passed as the final argument of loadSplashAd; its value comes straight from the request.
     */
    public final int timeout;

    /**
     * The fields must be copied from the request before load() runs, because load() reads adUnits, the
     * image size and timeout right away.
     */
    public SplashAdImpl(AdRequest request) {
        // load() runs inside the constructor, so a listener supplied later through setListener may
        // miss callbacks that fire before it is set.
        super(request);
        Logger2.log("SplashAdImpl", "SplashAdImpl");
        this.listener = request.listener;
        timeout = request.timeout;
        adUnits = request.adUnits;
        imageWidth = request.width;
        imageHeight = request.height;
        load();
    }

    @Override
    public void load() {
        Logger2.log("SplashAdImpl", "load");
        // Counts the attempt before any SDK call, so loads that later fail are recorded too.
        WCoreData.get().recordAdLoad(AdType.SPLASH);

        // Stays null when the map has no PANGLE, GDT or KUAISHOU key, and null is then handed to
        // the mediation slot.
        MediationSplashRequestInfo mediationSplashRequestInfo = null;
        Set<AdPlatform> platforms = adUnits.keySet();
        // Each matching platform overwrites the previous request info, so with several matching
        // keys the one iterated last wins; HashMap defines no iteration order.
        for (AdPlatform platform : platforms) {
            SplashAdUnit localAdUnit = (SplashAdUnit) adUnits.get(platform);
            Logger2.log("SplashAdImpl", "LocalAdUnit APPID:" + localAdUnit.appId);
            Logger2.log("SplashAdImpl", "LocalAdUnit ADUNITID:" + localAdUnit.adUnitId);

            if (AdPlatform.PANGLE == platform) {
                mediationSplashRequestInfo = new MediationSplashRequestInfo(
                        "pangle",
                        localAdUnit.adUnitId,
                        localAdUnit.appId,
                        "") {
                };
            } else if (AdPlatform.GDT == platform) {
                mediationSplashRequestInfo = new MediationSplashRequestInfo(
                        "gdt",
                        localAdUnit.adUnitId,
                        localAdUnit.appId,
                        "") {
                };
            } else if (AdPlatform.KUAISHOU == platform) {
                mediationSplashRequestInfo = new MediationSplashRequestInfo(
                        "ks",
                        localAdUnit.adUnitId,
                        localAdUnit.appId,
                        "") {
                };
            }
        }

        // Code id, user id, mute, volume and context come from inherited state; only width and
        // height are set in this class's constructor.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setImageAcceptedSize(this.imageWidth, this.imageHeight)
                .setUserID(this.userId)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(this.muted)
                        .setVolume(this.volume)
                        .setExtraObject("context", this.context)
                        .setMediationSplashRequestInfo(mediationSplashRequestInfo)
                        .build())
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // Start time read by the success and failure callbacks; for example, a start at 1000 ms
        // and a callback at 1350 ms reports time 350.
        final long currentTimeMillis = System.currentTimeMillis();
        Map<String, Object> params = getBaseEvent();
        params.put("category", "TTAdNative_loadSplashAd");
        EventReporter.getInstance().report(params);
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd csjSplashAd) {
                Logger2.log("SplashAdImpl", "TTAdNative_CSJSplashAdListener_onSplashLoadSuccess");

                // Stored at load so isReady() and show() can use the ad before rendering finishes.
                splashAd = csjSplashAd;
                if (listener != null) listener.onAdLoaded(getAdInfo());

                long costTime = System.currentTimeMillis() - currentTimeMillis;

                Map<String, Object> params = getBaseEvent();
                params.put("category", "TTAdNative_CSJSplashAdListener_onSplashLoadSuccess");
                params.put("time", costTime);
                EventReporter.getInstance().report(params);
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Logger2.log("SplashAdImpl", "TTAdNative_CSJSplashAdListener_onSplashLoadFail message:" + csjAdError.getMsg() + " code:" + csjAdError.getCode());

                long costTime = System.currentTimeMillis() - currentTimeMillis;

                // The listener hears of the failure before the event is reported and the error is
                // tracked.
                if (listener != null) listener.onAdFailed(getAdError(csjAdError));

                Map<String, Object> params = getBaseEvent();
                params.put("category", "TTAdNative_CSJSplashAdListener_onSplashLoadFail");
                params.put("time", costTime);
                // Unlike the render failure, the error here is rebuilt from code and message and
                // stored as text.
                params.put("ad_error", getAdError(csjAdError.getCode(), csjAdError.getMsg()).toString());
                EventReporter.getInstance().report(params);

                try {
                    trackError(csjAdError.getCode(), csjAdError.getMsg());
                } catch (Exception ex) {
                }
            }

            @Override
            public void onSplashRenderFail(com.bytedance.sdk.openadsdk.CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Logger2.log("SplashAdImpl", "TTAdNative_CSJSplashAdListener_onSplashRenderFail");

                // A render failure also reaches the listener as onAdFailed, so it can follow an
                // earlier onAdLoaded for the same ad.
                if (listener != null) listener.onAdFailed(getAdError(csjAdError));

                Map<String, Object> params = getBaseEvent();
                params.put("category", "TTAdNative_CSJSplashAdListener_onSplashRenderFail");
                params.put("ad_error", getAdError(csjAdError));
                EventReporter.getInstance().report(params);
            }

            @Override
            public void onSplashRenderSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd csjSplashAd) {
                Logger2.log("SplashAdImpl", "TTAdNative_CSJSplashAdListener_onSplashRenderSuccess message:" + getAdInfo().toString());

                splashAd = csjSplashAd;

                // Best ecpm and load info are copied into inherited state so getAdInfo() reports
                // them; the show callback later replaces the ecpm with the shown one.
                setGMAdEcpmInfo(splashAd.getMediationManager().getBestEcpm());
                setGMAdLoadInfo(splashAd.getMediationManager().getAdLoadInfo());

                Map<String, Object> params = getBaseEvent();
                params.put("category", "TTAdNative_CSJSplashAdListener_onSplashRenderSuccess");
                EventReporter.getInstance().report(params);

                // These callbacks are registered only here, so show, click and close handling
                // exists only for ads that rendered.
                splashAd.setSplashAdListener(new com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(com.bytedance.sdk.openadsdk.CSJSplashAd csjSplashAd) {
                        Logger2.log("SplashAdImpl", "CSJSplashAd_SplashAdListener_onSplashAdShow");

                        // Refreshed before the listener runs, so the AdInfo passed to onAdShow
                        // carries the shown ecpm.
                        setGMAdEcpmInfo(splashAd.getMediationManager().getShowEcpm());
                        setGMAdLoadInfo(splashAd.getMediationManager().getAdLoadInfo());

                        if (listener != null) listener.onAdShow(getAdInfo());

                        // Defaults a missing ecpm so Double.valueOf below gets a number; with null
                        // the revenue record stores 0.0, while a non-numeric string would still
                        // throw NumberFormatException.
                        if (ecpm == null) ecpm = "0";

                        Map<String, Object> params = getBaseEvent();
                        params.put("category", "CSJSplashAd_SplashAdListener_onSplashAdShow");
                        params.put("ad_info", getAdInfo().toString());
                        EventReporter.getInstance().report(params);

                        // The same params map, already holding category and ad_info, is forwarded;
                        // tracking is skipped when no platform name is returned.
                        String trackingIOAdPlatform = getTrackingIOAdPlatform();
                        if (trackingIOAdPlatform != null)
                            TrackingIo.getInstance().trackEvent(trackingIOAdPlatform, trackingId, params);

                        WCoreData.get().recordAdShowTime(AdType.SPLASH);

                        // Each show adds one revenue entry typed SPLASH, carrying the current
                        // wall-clock time and the ecpm as a double.
                        AdRevenue adRecord = new AdRevenue();
                        adRecord.adType = AdType.SPLASH;
                        TimeProvider.getInstance();
                        adRecord.timestamp = System.currentTimeMillis();
                        adRecord.ecpm = Double.valueOf(ecpm);

                        WCoreData.get().recordAdRevenue(adRecord);
                    }

                    @Override
                    public void onSplashAdClick(com.bytedance.sdk.openadsdk.CSJSplashAd csjSplashAd) {
                        Logger2.log("SplashAdImpl", "CSJSplashAd_SplashAdListener_onSplashAdClick");

                        if (listener != null) listener.onAdClick(getAdInfo());

                        Map<String, Object> params = getBaseEvent();
                        params.put("category", "CSJSplashAd_SplashAdListener_onSplashAdClick");
                        params.put("ad_info", getAdInfo().toString());
                        EventReporter.getInstance().report(params);

                        String trackingIOAdPlatform = getTrackingIOAdPlatform();
                        if (trackingIOAdPlatform != null)
                            TrackingIo.getInstance().trackClick(trackingIOAdPlatform, trackingId, params);
                    }

                    @Override
                    public void onSplashAdClose(com.bytedance.sdk.openadsdk.CSJSplashAd csjSplashAd, int closeType) {
                        Logger2.log("SplashAdImpl", "CSJSplashAd_SplashAdListener_onSplashAdClose closeType:" + closeType);

                        // Close time is recorded before the listener runs, so listener code that
                        // reads it sees this close.
                        WCoreData.get().recordAdCloseTime(AdType.SPLASH);

                        if (listener != null) listener.onAdClose(getAdInfo());

                        Map<String, Object> params = getBaseEvent();
                        params.put("category", "CSJSplashAd_SplashAdListener_onSplashAdClose");
                        params.put("ad_info", getAdInfo().toString());
                        EventReporter.getInstance().report(params);
                    }
                });

                // Card callbacks only report events; the AdListener is not notified of any of
                // them.
                splashAd.setSplashCardListener(new CSJSplashAd.SplashCardListener() {
                    @Override
                    public void onSplashCardReadyToShow(CSJSplashAd csjSplashAd) {
                        Map<String, Object> params = getBaseEvent();
                        params.put("category", "CSJSplashAd_SplashCardListener_onSplashCardReadyToShow");
                        params.put("ad_info", getAdInfo().toString());
                        EventReporter.getInstance().report(params);
                    }

                    @Override
                    public void onSplashCardClick() {
                        Map<String, Object> params = getBaseEvent();
                        params.put("category", "CSJSplashAd_SplashCardListener_onSplashCardClick");
                        params.put("ad_info", getAdInfo().toString());
                        EventReporter.getInstance().report(params);
                    }

                    @Override
                    public void onSplashCardClose() {
                        Map<String, Object> params = getBaseEvent();
                        params.put("category", "CSJSplashAd_SplashCardListener_onSplashCardClose");
                        params.put("ad_info", getAdInfo().toString());
                        EventReporter.getInstance().report(params);
                    }
                });

                // Registers this instance for download events; its download callbacks are empty.
                splashAd.setDownloadListener(SplashAdImpl.this);
            }
        }, timeout);
    }

    @Override
    public void setListener(AdListener listener) {
        // Callbacks read this field when they fire, so a replacement receives every later event;
        // null silences them, because each call is null-checked.
        this.listener = listener;
    }

    @Override
    public void show(ViewGroup container) {
        Logger2.log("SplashAdImpl", "show");

        // Without a loaded ad the call only logs; no listener callback signals that nothing was
        // shown.
        if (splashAd != null) {
            splashAd.showSplashView(container);
        } else {
            Logger2.log("SplashAdImpl", "_CSJSplashAd null");
        }
    }

    @Override
    public void destory() {
        try {
            // Does nothing when no ad has loaded; splashAd is not cleared, so isReady() afterwards
            // depends on what the manager reports.
            if (splashAd != null) splashAd.getMediationManager().destroy();
        } catch (Exception exception) {
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.SPLASH;
    }

    @Override
    public boolean isReady() {
        // False until a load or render callback stores an ad; readiness itself is decided by the
        // mediation manager.
        if (splashAd == null) return false;

        MediationBaseManager mediationManager = splashAd.getMediationManager();
        if (mediationManager == null) return false;

        return mediationManager.isReady();
    }

    @Override
    public void onIdle() {
    }

    /**
     * Download progress is not forwarded anywhere; this and the remaining download callbacks
     * change no state.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

    }

    @Override
    public void onInstalled(String fileName, String appName) {

    }
}
