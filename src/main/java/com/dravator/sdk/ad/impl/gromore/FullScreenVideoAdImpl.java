/*
 * Wraps one mediated full-screen video ad from the TTAdSdk (GroMore) library. The constructor
 * takes the listener from the request and starts loading at once. load() builds an AdSlot from
 * inherited request settings, reports an event and asks the SDK for an ad. The load callback
 * stores the ad, attaches an interaction listener that reports show, click, close, complete and
 * skip events and records revenue on show, and then tells the caller the ad is loaded. isReady(),
 * show() and destory() all act on the stored ad, so they do nothing useful until that callback has
 * run.
 */
package com.dravator.sdk.ad.impl.gromore;

import logging.Logger2;

import adapi.AdHandle;

import revenue.AdRevenue;

import listener.AdListener;

import report.EventReporter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.dravator.app.sdk.AdRequest;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.Map;

@SuppressLint("all")
public class FullScreenVideoAdImpl extends BaseImpl implements AdHandle {

    /**
     * Stays null until onFullScreenVideoAdLoad delivers an ad. Every reader checks it for null
     * before use.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * The callbacks read this field when they fire, not when they are created, so a listener
     * replaced through setListener still receives later events; every use checks it for null.
     */
    public AdListener listener;

    /**
     * The listener is copied before load() so that a load callback arriving at any point after the
     * request can already reach it.
     */
    public FullScreenVideoAdImpl(AdRequest params) {
        super(params);
        Logger2.log("FullScreenVideoAdImpl", "FullScreenVideoAdImpl");
        listener = params.listener;
        load();
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Releases the ad through its mediation manager when one has loaded; otherwise it only logs.
     * The field keeps its reference after the call.
     */
    @Override
    public void destory() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.getMediationManager().destroy();
        } else {
            Logger2.log("FullScreenVideoAdImpl", "_TTFullScreenVideoAd null");
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.FULL_SCREEN_VIDEO;
    }

    /**
     * The short-circuit order matters: the manager is read only after the ad is known to be
     * non-null, so the check returns false instead of throwing before a load completes.
     */
    @Override
    public boolean isReady() {
        return fullScreenVideoAd != null && fullScreenVideoAd.getMediationManager() != null && fullScreenVideoAd.getMediationManager().isReady();
    }

    /**
     * Each call records a load, creates a fresh TTAdNative and a new slot, and when the new ad
     * arrives it replaces whatever fullScreenVideoAd held.
     */
    @Override
    public void load() {
        Logger2.log("FullScreenVideoAdImpl", "InterstitialFullAdImpl_load");

        WCoreData.get().recordAdLoad(AdType.FULL_SCREEN_VIDEO);

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);

        // 1: 竖屏, 2: 横屏
        int slotOrientation = 1;
        // With the constant on the left, a null orientation compares safely; HORIZONTAL gives 2
        // and any other value, including null, keeps 1.
        if (AdOrientation.HORIZONTAL == orientation) {
            slotOrientation = 2;
        }

        // 创建全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setUserID(userId)
                .setOrientation(slotOrientation)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setMuted(muted)
                                .setVolume(volume)
                                .setExtraObject("context", context)
                                .setExtraObject("pangle", getCustomData())
                                .setExtraObject("gdt", getCustomData())
                                .setExtraObject("ks", getCustomData())
                                .setExtraObject("baidu", getCustomData())
                                .setBidNotify(true)
                                .setScenarioId(scenarioId)
                                .setRewardName(null)    // 奖励名称
                                .setRewardAmount(0)      // 奖励数量
                                .build())
                .build();

        {
            // The request is reported before loadFullScreenVideoAd is called, so this event exists
            // even if neither onError nor the load callback ever fires.
            Map<String, Object> event = getBaseEvent();
            event.put("category", "TTAdNative_loadFullScreenVideoAd");
            EventReporter.getInstance().report(event);
        }

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.log("FullScreenVideoAdImpl", "TTAdNative_FullScreenVideoAdListener_onError");
                // The listener is told first and the event is reported after it; getAdError is
                // called once for each, building two separate error objects.
                if (listener != null) listener.onAdFailed(getAdError(code, message));
                {
                    Map<String, Object> event = getBaseEvent();
                    event.put("category", "TTAdNative_FullScreenVideoAdListener_onError");
                    event.put("ad_info", getAdInfo().toString());
                    event.put("ad_error", getAdError(code, message).toString());
                    EventReporter.getInstance().report(event);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger2.log("FullScreenVideoAdImpl", "TTAdNative_FullScreenVideoAdListener_onFullScreenVideoAdLoad");

                // The ad is stored before the interaction listener is attached, because onAdShow
                // reads the mediation manager back through this field.
                fullScreenVideoAd = ad;

                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener(){

                    @Override
                    public void onAdShow() {
                        Logger2.log("FullScreenVideoAdImpl", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdShow");
                        // The show-time eCPM and load info are pushed into inherited state before
                        // getAdInfo() runs, so the reported ad_info and the revenue record carry
                        // the values for the ad actually shown.
                        setGMAdEcpmInfo(fullScreenVideoAd.getMediationManager().getShowEcpm());
                        setGMAdLoadInfo(fullScreenVideoAd.getMediationManager().getAdLoadInfo());
                        {
                            // When no eCPM was set, "0" is used, so the Double.valueOf below
                            // yields 0.0 for the revenue record.
                            if (ecpm == null) {
                                ecpm = "0";
                            }
                            Map<String, Object> event = getBaseEvent();
                            event.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdShow");
                            event.put("ad_info", getAdInfo().toString());
                            EventReporter.getInstance().report(event);

                            WCoreData.get().recordAdShowTime(AdType.FULL_SCREEN_VIDEO);
                            // One revenue record is written per show, holding the ad type, the
                            // current wall-clock milliseconds and the eCPM as a double.
                            AdRevenue record = new AdRevenue();
                            record.adType = AdType.FULL_SCREEN_VIDEO;
                            record.timestamp = System.currentTimeMillis();
                            record.ecpm = Double.valueOf(ecpm);
                            WCoreData.get().recordAdRevenue(record);

                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger2.log("FullScreenVideoAdImpl", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdVideoBarClick");
                        {
                            Map<String, Object> event = getBaseEvent();
                            event.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdVideoBarClick");
                            event.put("ad_info", getAdInfo().toString());
                            EventReporter.getInstance().report(event);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger2.log("FullScreenVideoAdImpl", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdClose");
                        // The close reaches the listener before the event is reported.
                        if (listener != null) listener.onAdClose(getAdInfo());
                        {
                            Map<String, Object> event = getBaseEvent();
                            event.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdClose");
                            event.put("ad_info", getAdInfo().toString());
                            EventReporter.getInstance().report(event);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger2.log("FullScreenVideoAdImpl", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onVideoComplete");
                        {
                            Map<String, Object> event = getBaseEvent();
                            event.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onVideoComplete");
                            event.put("ad_info", getAdInfo().toString());
                            EventReporter.getInstance().report(event);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger2.log("FullScreenVideoAdImpl", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onSkippedVideo");
                        {
                            Map<String, Object> event = getBaseEvent();
                            event.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onSkippedVideo");
                            event.put("ad_info", getAdInfo().toString());
                            EventReporter.getInstance().report(event);
                        }
                    }
                });
                // onAdLoaded fires only after the interaction listener is attached, so a caller
                // that shows the ad from inside onAdLoaded still gets the show and revenue
                // handling.
                if (listener != null) listener.onAdLoaded(getAdInfo());
            }

            // The deprecated no-argument variant is empty; caching is handled by the overload that
            // receives the ad.
            @Override
            @Deprecated
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Logger2.log("FullScreenVideoAdImpl", "TTAdNative_FullScreenVideoAdListener_onFullScreenVideoCached");
                // At cache time the best eCPM is stored; onAdShow later overwrites it with the
                // eCPM of the ad actually shown.
                cached = true;
                setGMAdEcpmInfo(ad.getMediationManager().getBestEcpm());
                {
                    Map<String, Object> event = getBaseEvent();
                    event.put("category", "TTAdNative_FullScreenVideoAdListener_onFullScreenVideoCached");
                    event.put("ad_info", getAdInfo().toString());
                    EventReporter.getInstance().report(event);
                }
            }
        });
    }

    /**
     * Returns without any callback if no ad has loaded or the context is not an Activity, since
     * the SDK shows the ad only from an Activity.
     */
    public void show(Context context) {
        Logger2.log("FullScreenVideoAdImpl", "InterstitialFullAdImpl_show");
        if (fullScreenVideoAd != null) {
            if (! (context instanceof Activity)) {
                return;
            }
            fullScreenVideoAd.showFullScreenVideoAd((Activity) context);
        }
    }
}
