/*
 * Wraps a mediated rewarded video from the bytedance openadsdk so the app's AdHandle interface can
 * load, check, show and destroy it. The constructor copies orientation, volume and listener from
 * the request and starts load() at once. The load callback stores the TTRewardVideoAd in
 * rewardVideoAd, which show, isReady and destory then read. Most stages forward to the AdListener
 * when one is set and send an event map from getBaseEvent to EventReporter. While the ad is on
 * screen, the interaction listener records revenue and click counts in WCoreData, and a background
 * thread gathers on-screen texts into WCoreData's filtered names.
 */
package com.dravator.sdk.ad.impl.gromore;

import logging.Logger2;

import adapi.AdHandle;

import listener.AdListener;

import revenue.AdRevenue;

import app.error.ErrorCode;

import app.device.DateFormats;
import util.TextCollector;
import util.ViewReflector;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dravator.app.sdk.AdRequest;
import com.dravator.app.sdk.CallbackRegistry;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import report.EventReporter;

import tracking.TrackingIo;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class RewardedVideoAdImpl extends BaseImpl implements AdHandle, TTAppDownloadListener {

    /**
     * Null until onRewardVideoAdLoad stores the loaded ad, and set back to null by destory; show
     * and isReady both treat null as "nothing loaded".
     */
    public TTRewardVideoAd rewardVideoAd;
    public final AdOrientation adOrientation;
    public final float adVolume;

    /**
     * Not final: setListener may replace it at any time, and every callback reads it when it
     * fires, so a replacement applies to later events. Each use is null-checked, so a null
     * listener only silences callbacks.
     */
    public AdListener listener;


    /**
     * The base class takes the shared request fields; this constructor zeroes the image size, so
     * the slot is built with a 0x0 accepted size.
     */
    public RewardedVideoAdImpl(AdRequest adParams) {
        super(adParams);
        Logger2.log("RewardedVideoAdImpl", "RewardedVideoAdImpl");

        imageWidth = 0;
        imageHeight = 0;

        adOrientation = adParams.orientation;
        adVolume = adParams.volume;
        listener = adParams.listener;

        // load() must stay last: it reads adOrientation, adVolume and listener, which would still
        // hold their defaults (null, 0.0f, null) if they were assigned after this call.
        load();
    }

    @Override
    public void setListener(AdListener splashListener) {
        this.listener = splashListener;
    }

    @Override
    public void show(Context context) {
        Logger2.log("RewardedVideoAdImpl", "show");
        if (rewardVideoAd != null) {
            if (!(context instanceof Activity)) {
                if (listener != null) {
                    listener.onShowFailed(ErrorCode.CONTEXT_NOT_ACTIVITY.info.code);
                }
                return;
            }
            Logger2.log("RewardedVideoAdImpl", "showRewardVideoAd Thread:" + Thread.currentThread().getName());
            // The shared flag is raised just before the SDK show call and is not cleared anywhere
            // in this class.
            WCoreData.initializing = true;
            rewardVideoAd.showRewardVideoAd((Activity) context);

            Map<String, Object> map = getBaseEvent();
            map.put("category", "RewardedVideoAdImpl_show");
            EventReporter.getInstance().report(map);

            // The same event map also goes to TrackingIo, but only when a platform name is
            // available; a null name skips that tracking.
            String trackingIOAdPlatform = getTrackingIOAdPlatform();
            if (trackingIOAdPlatform != null) {
                TrackingIo.getInstance().trackEvent(trackingIOAdPlatform, extraData, map);
            }
        } else {
            Logger2.log("RewardedVideoAdImpl", "_TTRewardVideoAd null");
        }
    }

    @Override
    public void destory() {
        if (rewardVideoAd != null) {
            rewardVideoAd.getMediationManager().destroy();
            rewardVideoAd = null;
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.REWARDED_VIDEO;
    }

    @Override
    public boolean isReady() {
        if (rewardVideoAd == null) {
            return false;
        }
        MediationBaseManager manager = rewardVideoAd.getMediationManager();
        if (manager == null) {
            return false;
        }
        return manager.isReady();
    }

    @Override
    public void load() {
        Logger2.log("RewardedVideoAdImpl", "load");
        WCoreData.get().recordAdLoad(AdType.REWARDED_VIDEO);
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(context);
        // 1: 竖屏, 2: 横屏
        int orientation = 1;
        // Any orientation other than HORIZONTAL, null included, keeps the default value 1.
        if (AdOrientation.HORIZONTAL == adOrientation) {
            orientation = 2;
        }
        // Joins the stored client_id, slotTag and userId with colons, e.g. "c1", "main" and "u9"
        // give "c1:main:u9"; a null piece appears as the text "null" through string concatenation.
        String slotUserId = WCoreData.get().getString("client_id") + ":" + slotTag + ":" + userId;
        // The same getCustomData() result is attached under four network keys, and the context is
        // passed as an extra object. The slot sets no reward name and a zero amount; the values
        // later handed to onReward come from the callback arguments.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setUserID(slotUserId)
                .setOrientation(orientation)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setMuted(muted)
                                .setVolume(adVolume)
                                .setExtraObject("pangle", getCustomData())
                                .setExtraObject("gdt", getCustomData())
                                .setExtraObject("ks", getCustomData())
                                .setExtraObject("baidu", getCustomData())
                                .setExtraObject("context", context)
                                .setBidNotify(true)
                                .setScenarioId(scenarioId)
                                .setRewardName(null)
                                .setRewardAmount(0)
                                .build()
                )
                .build();

        Map<String, Object> map = getBaseEvent();
        map.put("category", "TTAdNative_loadRewardVideoAd");
        EventReporter.getInstance().report(map);

        // Captured once and read by the anonymous callbacks, so each "time" field is the
        // milliseconds since this request, e.g. a load at 1500 after a start at 1000 reports 500.
        long currentTimeMillis = System.currentTimeMillis();
        adNativeLoader.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                Logger2.log("RewardedVideoAdImpl", "TTAdNative_RewardVideoAdListener_onError code:" + code + " message:" + message);
                if (listener != null) {
                    listener.onAdFailed(getAdError(code, message));
                }
                Map<String, Object> map = getBaseEvent();
                map.put("category", "TTAdNative_RewardVideoAdListener_onError");
                map.put("time", duration);
                map.put("ad_error", getAdError(code, message).toString());
                EventReporter.getInstance().report(map);
                try {
                    trackError(code, message);
                } catch (Exception e) {
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger2.log("RewardedVideoAdImpl", "TTAdNative_RewardVideoAdListener_onRewardVideoAdLoad");
                cached = true;
                long duration = System.currentTimeMillis() - currentTimeMillis;

                Logger2.log("RewardedVideoAdImpl", "onRewardVideoAdLoad time : " + duration);
                rewardVideoAd = ad;
                setGMAdEcpmInfo(ad.getMediationManager().getBestEcpm());
                setGMAdLoadInfo(ad.getMediationManager().getAdLoadInfo());
                Map<String, Object> map = getBaseEvent();
                map.put("category", "TTAdNative_RewardVideoAdListener_onRewardVideoAdLoad");
                map.put("time", duration);
                map.put("ad_info", getAdInfo().toString());
                EventReporter.getInstance().report(map);
                // This class is the download listener, and all its download callbacks are empty.
                rewardVideoAd.setDownloadListener(RewardedVideoAdImpl.this);
                // 广告交互监听回调
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger2.log("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onAdShow");
                        try {
                            // Runs five rounds, one second apart, about five seconds in total.
                            // Each round takes the last root view in the reflected window list,
                            // adds its texts to one TreeSet, and pushes the set to WCoreData. The
                            // set only grows, so a text seen in any round is kept, and duplicates
                            // collapse into one sorted entry.
                            new Thread(() -> {
                                TreeSet<String> textSet = new TreeSet<>();
                                for (int time = 0; time < 5; time++) {
                                    Logger2.log("RewardedVideoAdImpl", "getViews");

                                    // 通过反射获取当前所有窗口的根 View
                                    ArrayList<View> views;
                                    // If ViewReflector offers no window manager or field, or
                                    // reading the field throws, an empty list is used and the
                                    // round only logs and sleeps.
                                    try {
                                        Object windowManager = ViewReflector.windowManager;
                                        Field viewsField = ViewReflector.viewsField;
                                        if (windowManager != null && viewsField != null) {
                                            //noinspection unchecked
                                            views = (ArrayList<View>) viewsField.get(windowManager);
                                        } else {
                                            views = new ArrayList<>();
                                        }
                                    } catch (Throwable ignored) {
                                        views = new ArrayList<>();
                                    }

                                    Logger2.log("RewardedVideoAdImpl", "views:" + views.size());
                                    if (views.size() != 0) {
                                        View view = views.get(views.size() - 1);
                                        if (view instanceof ViewGroup) {
                                            TextCollector.collectTexts((ViewGroup) view, textSet);
                                            Logger2.log("RewardedVideoAdImpl", "texts:" + textSet.toString());
                                            WCoreData.get().updateFilteredNames(textSet);
                                        }
                                    }

                                    // Interruption is ignored, so the loop always completes all
                                    // five rounds.
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException ie) {
                                        // ignore
                                    }
                                }
                                // The full set is pushed once more after the loop. The
                                // W_RV_KeyWords event carries WCoreData's filteredNames, which is
                                // what updateFilteredNames left there, not textSet itself.
                                WCoreData.get().updateFilteredNames(textSet);
                                Logger2.log("RewardedVideoAdImpl", "final keywords:" + textSet);
                                Logger2.log("RewardedVideoAdImpl", "final keywords:" + WCoreData.get().filteredNames);
                                Map<String, Object> keywordsEvent = getBaseEvent();
                                keywordsEvent.put("category", "W_RV_KeyWords");
                                keywordsEvent.put("ad_info", getAdInfo().toString());
                                keywordsEvent.put("keywords", WCoreData.get().filteredNames);
                                EventReporter.getInstance().report(keywordsEvent);
                            }).start();
                        } catch (Exception e) {
                        }
                        // Show-time load info and show eCPM overwrite the best eCPM stored at load
                        // time. A null ecpm becomes "0", so the Double.valueOf below has a number
                        // to parse.
                        setGMAdLoadInfo(rewardVideoAd.getMediationManager().getAdLoadInfo());
                        setGMAdEcpmInfo(rewardVideoAd.getMediationManager().getShowEcpm());
                        if (ecpm == null) {
                            ecpm = "0";
                        }
                        if (listener != null) {
                            listener.onAdShow(getAdInfo());
                        }
                        Map<String, Object> map = getBaseEvent();
                        map.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onAdShow");
                        map.put("ad_info", getAdInfo().toString());
                        // These keywords are whatever filteredNames holds at this moment; the
                        // sampling thread runs in parallel, so they may not yet include this
                        // show's texts.
                        map.put("keywords", WCoreData.get().filteredNames);
                        EventReporter.getInstance().report(map);
                        Map<String, Object> showEvent = getBaseEvent();
                        showEvent.put("category", "w_rewarded_video_show");
                        EventReporter.getInstance().report(showEvent);
                        // Every registered callback is told of the show, in the registry's
                        // iteration order.
                        for (CallbackRegistry.Callback callback : CallbackRegistry.callbacks) {
                            callback.onRewardedVideoShow();
                        }
                        // 广告显示喔
                        WCoreData.get().recordAdShowTime(AdType.REWARDED_VIDEO);
                        // One revenue record per show with its type, the current time in
                        // milliseconds and the eCPM as a double, e.g. ecpm "12.5" records 12.5.
                        AdRevenue adRevenue = new AdRevenue();
                        adRevenue.adType = AdType.REWARDED_VIDEO;
                        DateFormats.currentTimestamp();
                        adRevenue.timestamp = System.currentTimeMillis();
                        adRevenue.ecpm = Double.valueOf(ecpm);
                        WCoreData.get().recordAdRevenue(adRevenue);
                    }

                    // Lives on this interaction listener, which is created once per successful
                    // load, so the de-duplicated counters grow by at most one per loaded ad while
                    // the totals grow on every click.
                    boolean clickCounted = false;

                    @Override
                    public void onAdVideoBarClick() {
                        Logger2.log("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onAdVideoBarClick");
                        // Two counters rise on every click: a running total per ad type, and a
                        // per-day count keyed by today's date as formatted by
                        // DateFormats.dayFormat.
                        WCoreData.get().saveInt("w_total_ad_click_count:" + AdType.REWARDED_VIDEO, WCoreData.get().getIntOrDefault("w_total_ad_click_count:" + AdType.REWARDED_VIDEO, 0) + 1);
                        DateFormat dateFormat = DateFormats.dayFormat;
                        WCoreData.get().saveInt(dateFormat.format(new Date()) + "_ad_click_count:" + AdType.REWARDED_VIDEO, WCoreData.get().getIntOrDefault(dateFormat.format(new Date()) + "_ad_click_count:" + AdType.REWARDED_VIDEO, 0) + 1);

                        // 去重统计
                        if (!clickCounted) {
                            // Each de-duplicated count goes both to a key per type value and to a
                            // key that also includes the current timestamp string.
                            WCoreData.get().saveInt("ad_click_for_remove_duplicates" + ":" + AdType.REWARDED_VIDEO.getValue(),
                                    WCoreData.get().getIntOrDefault("ad_click_for_remove_duplicates" + ":" + AdType.REWARDED_VIDEO.getValue(), 0) + 1);
                            WCoreData.get().saveInt("ad_click_for_remove_duplicates" + ":" + AdType.REWARDED_VIDEO.getValue() + ":" + DateFormats.currentTimestamp(),
                                    WCoreData.get().getIntOrDefault("ad_click_for_remove_duplicates" + ":" + AdType.REWARDED_VIDEO.getValue() + ":" + DateFormats.currentTimestamp(), 0) + 1);
                            clickCounted = true;
                        }

                        if (listener != null) {
                            listener.onAdClick(getAdInfo());
                        }
                        Map<String, Object> map = getBaseEvent();
                        map.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onAdVideoBarClick");
                        map.put("ad_info", getAdInfo().toString());
                        EventReporter.getInstance().report(map);
                        // The click goes to TrackingIo trackClick only when a platform name is
                        // available, in the same way as in show.
                        String trackingIOAdPlatform = getTrackingIOAdPlatform();
                        if (trackingIOAdPlatform != null) {
                            TrackingIo.getInstance().trackClick(trackingIOAdPlatform, extraData, map);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // The close time is recorded before the event and before the listener is
                        // told.
                        WCoreData.get().recordAdCloseTime(AdType.REWARDED_VIDEO);
                        Logger2.log("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onAdClose");
                        Map<String, Object> map = getBaseEvent();
                        map.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onAdClose");
                        map.put("ad_info", getAdInfo().toString());
                        EventReporter.getInstance().report(map);

                        if (listener != null) {
                            listener.onAdClose(getAdInfo());
                        }
                    }

                    // Shared by both reward callbacks, so the stored count rises once per
                    // callback. If the SDK fires both for one view, it rises by two while onReward
                    // is still called once.
                    final String KEY_REWARD_VERIFY_COUNT = "rewarded_video_reward_verify_count";
                    // One view is one reward, whichever of the two reward callbacks comes first.
                    boolean rewardReported;

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Logger2.log("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onRewardVerify");
                        WCoreData.get().saveInt(KEY_REWARD_VERIFY_COUNT, WCoreData.get().getInt(KEY_REWARD_VERIFY_COUNT) + 1);
                        // The flag is set only when a listener is present, so a reward that
                        // arrives with no listener set leaves it false.
                        if (listener != null && !rewardReported) {
                            rewardReported = true;
                            listener.onReward(getAdInfo(),
                                    RewardItem.builder()
                                            .setVerify(rewardVerify)
                                            .setRewardType(rewardName)
                                            .setRewardValue(rewardAmount)
                                            .setCode(errorCode)
                                            .setMessage(errorMsg)
                                            .build());
                        }
                        Map<String, Object> map = getBaseEvent();
                        map.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onRewardVerify");
                        map.put("ad_info", getAdInfo().toString());
                        map.put("reward_verify", rewardVerify);
                        map.put("error_code", errorCode);
                        map.put("error_msg", errorMsg);
                        EventReporter.getInstance().report(map);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        WCoreData.get().saveInt(KEY_REWARD_VERIFY_COUNT, WCoreData.get().getInt(KEY_REWARD_VERIFY_COUNT) + 1);
                        Logger2.log("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onRewardArrived");
                        // extraInfo must be non-null. Missing keys give the Bundle defaults: 0 for
                        // the code, null for the strings and 0f for the floats.
                        int errorCode = extraInfo.getInt("reward_extra_key_error_code");
                        String errorMsg = extraInfo.getString("reward_extra_key_error_msg");
                        String rewardName = extraInfo.getString("reward_extra_key_reward_name");
                        float rewardAmount = extraInfo.getFloat("reward_extra_key_reward_amount");
                        float rewardPropose = extraInfo.getFloat("reward_extra_key_reward_propose");
                        // This code is the only error code here that is recorded separately in
                        // WCoreData.
                        if (errorCode == 10111) {
                            WCoreData.get().recordAdError("AD_ERROR_10111");
                        }

                        HashMap<String, Object> customData = new HashMap<>();
                        customData.put("reward_extra_key_error_code", errorCode);
                        customData.put("reward_extra_key_error_msg", errorMsg);
                        customData.put("reward_extra_key_reward_name", rewardName);
                        customData.put("reward_extra_key_reward_amount", rewardAmount);
                        customData.put("reward_extra_key_reward_propose", rewardPropose);

                        if (listener != null && !rewardReported) {
                            rewardReported = true;
                            listener.onReward(getAdInfo(),
                                    RewardItem.builder()
                                            .setCode(errorCode)
                                            .setMessage(errorMsg)
                                            .setRewardValue((int) rewardAmount)
                                            .setRewardType(rewardName)
                                            .setVerify(isRewardValid)
                                            .setCustomData(customData)
                                            .build());
                        }

                        Map<String, Object> map = getBaseEvent();
                        map.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onRewardVerify");
                        map.put("ad_info", getAdInfo().toString());
                        map.put("reward_verify", isRewardValid);
                        map.put("error_code", errorCode);
                        map.put("error_msg", errorMsg);
                        EventReporter.getInstance().report(map);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger2.log("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onSkippedVideo");
                        if (listener != null) {
                            listener.onAdSkip(getAdInfo());
                        }
                        Map<String, Object> map = getBaseEvent();
                        map.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onSkippedVideo");
                        map.put("ad_info", getAdInfo().toString());
                        EventReporter.getInstance().report(map);
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger2.log("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onVideoComplete");
                        if (listener != null) {
                            listener.onAdComplete(getAdInfo());
                        }
                        Map<String, Object> map = getBaseEvent();
                        map.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onVideoComplete");
                        map.put("ad_info", getAdInfo().toString());
                        EventReporter.getInstance().report(map);
                    }

                    @Override
                    public void onVideoError() {
                        Logger2.log("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onVideoError");
                        if (listener != null) {
                            listener.onVideoError(getAdInfo());
                        }
                        Map<String, Object> map = getBaseEvent();
                        map.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onVideoError");
                        map.put("ad_info", getAdInfo().toString());
                        EventReporter.getInstance().report(map);
                    }
                });
                // Runs after the interaction listener is attached, so the loaded ad is fully wired
                // when the listener hears of it.
                if (listener != null) {
                    Logger2.log("RewardedVideoAdImpl", "exec onLoadSuccess");
                    listener.onAdLoaded(getAdInfo());
                }
            }

            @Override
            public void onRewardVideoCached() {
                Logger2.log("RewardedVideoAdImpl", "TTAdNative_RewardVideoAdListener_onRewardVideoCached");
                cached = true;
                if (listener != null) {
                    listener.onAdCached(getAdInfo());
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                rewardCached = true;
                Logger2.log("RewardedVideoAdImpl", "TTAdNative_RewardVideoAdListener_onRewardVideoCached");
                cached = true;
                long duration = System.currentTimeMillis() - currentTimeMillis;
                Map<String, Object> map = getBaseEvent();
                map.put("category", "TTAdNative_RewardVideoAdListener_onRewardVideoCached");
                map.put("time", duration);
                EventReporter.getInstance().report(map);
                if (listener != null) {
                    listener.onAdCached(getAdInfo());
                }
            }
        });
    }

    @Override
    public void onIdle() {

    }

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
