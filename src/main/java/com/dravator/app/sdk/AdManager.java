package com.dravator.app.sdk;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dravator.app.graphql.gen.types.WRewardResult;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;
import com.dravator.sdk.ad.impl.gromore.BaseImpl;
import com.dravator.sdk.api.ApiResponse;
import com.dravator.sdk.api.GcApiClient;
import com.google.gson.Gson;

import org.json.JSONException;

import java.util.List;
import java.util.Map;

import adapi.AdHandle;
import app.ad.splash.SplashAd;
import app.api.ApiResult;
import app.device.LogBuffer;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import app.report.StringKeys;
import graphql.GraphqlClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import lifecycle.ActivityLifecycleTracker;
import listener.AdListener;
import logging.Logger2;
import login.LoginChecker;
import okhttp3.Response;
import report.EventReporter;

/**
 * The app's way to its ads: a rewarded video whose reward the server grants, the native ad of a
 * dialog, the interstitial on screen, and ad events.
 */
public final class AdManager {
    private static final AdManager instance = new AdManager();

    /** The interstitial being loaded or shown. */
    public AdHandle currentAd;

    public static AdManager getInstance() {
        return instance;
    }

    /** The reward the server granted, or why there is none. Exactly one of them is called. */
    public interface ResultCallback {
        void onSuccess(WRewardResult result);

        void onError(ErrorInfo error);
    }

    /**
     * Loads a rewarded video for request.adUnitId and shows it over request.activity (the foreground
     * screen when none is given). When it has been watched and the SDK has verified the reward, the
     * server grants the reward for request.target once the video is closed.
     */
    public void loadRewardAd(AdRequest request, ResultCallback callback) {
        ErrorCode refused = refusal(AdType.REWARDED_VIDEO);
        if (refused != null) {
            callback.onError(refused.info);
            return;
        }
        if (request.activity == null) request.activity = ActivityLifecycleTracker.getCurrentActivity();
        if (request.userId == null) request.userId = WCoreData.get().getString("user_id");
        RewardFlow flow = new RewardFlow(request, callback);
        request.listener = flow;
        flow.ad = AdFactory.getInstance().loadRewardVideoAd(request);
    }

    private static final class RewardFlow implements AdListener {
        final AdRequest request;
        final ResultCallback callback;
        AdHandle ad;
        boolean rewarded, done;

        RewardFlow(AdRequest request, ResultCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onAdLoaded(AdInfo info) {
            ad.show(request.activity);
        }

        @Override
        public void onReward(AdInfo info, RewardItem item) {
            if (item.verify) rewarded = true;
        }

        @Override
        public void onAdClose(AdInfo info) {
            if (!rewarded) {
                finish(ErrorCode.AD_ERROR_REWARDED_VIDEO_VERIFY_FAILURE.info);
                return;
            }
            done = true;
            Flowable.create(emitter -> emitter.onNext(grantReward(request.target)), BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        ApiResult<?> granted = (ApiResult<?>) result;
                        if (granted.error != null) {
                            callback.onError(granted.error);
                        } else {
                            callback.onSuccess((WRewardResult) granted.data);
                        }
                    });
        }

        @Override
        public void onAdFailed(AdError error) {
            finish(ErrorCode.AD_ERROR_LOAD_FAILURE.info);
        }

        @Override
        public void onShowFailed(int code) {
            finish(new ErrorInfo(code, null));
        }

        private void finish(ErrorInfo error) {
            if (done) return;
            done = true;
            callback.onError(error);
        }
    }

    /** The server's grant of the reward for this target (a WRewardTarget name). */
    static ApiResult<Object> grantReward(String target) {
        ErrorInfo stateError = GcApiClient.getInstance().getAuthError();
        if (stateError != null) return new ApiResult<>(stateError);
        if (!LoginChecker.isLoggedIn()) return new ApiResult<>(ErrorCode.UNAUTHORIZED.info);
        String body = GraphqlClient.buildRequestBody(StringKeys.decode("", "") + target + StringKeys.decode("", ""), GcApiClient.getInstance());
        if (body == null) return new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.info);
        Response response = GcApiClient.getInstance().postGraphql(body);
        if (response == null) return new ApiResult<>(ErrorCode.REQUEST_FAILURE.info);
        ApiResponse apiResponse = GcApiClient.getInstance().parseResponse(response);
        if (apiResponse.error != null) return new ApiResult<>(apiResponse.error);
        try {
            String json = apiResponse.data.getJSONObject(StringKeys.decode("", "")).toString();
            return new ApiResult<>(((Gson) LogBuffer.getInstance().buffer).fromJson(json, WRewardResult.class));
        } catch (JSONException e) {
            return new ApiResult<>(ErrorCode.DATA_PARSE_FAILURE.info);
        }
    }

    /** Why an ad of this type may not be requested now, or null: the same rules as the interstitial's. */
    static ErrorCode refusal(AdType type) {
        WCoreData data = WCoreData.get();
        if (!data.isAdEnabled(type)) return ErrorCode.AD_ERROR_NOT_ENABLED;
        if (data.hasStrategyCode8005() || data.isAdBlockedByStrategy(type)) return ErrorCode.AD_ERROR_USER_DISABLED_AD;
        if (data.hasStrategyCode8016() || data.hasAdStrategy8019To8022(type) || data.isAdDailyLimitReached(type)
                || data.hasAdStrategy8029To8031(type)) return ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY;
        if (!AdFactory.getInstance().isInit()) return ErrorCode.AD_ERROR_SDK_NOT_INIT;
        return null;
    }

    /** Puts a native ad of this unit into the container (the ad slot of a dialog). */
    public static void loadAd(Context context, RelativeLayout container, String adUnitId) {
        if (refusal(AdType.NATIVE) != null) return;
        WCoreData.get().recordAdLoad(AdType.NATIVE);
        AdSlot slot = new AdSlot.Builder().setCodeId(adUnitId).setImageAcceptedSize(container.getWidth(), 0).build();
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.log("AdManager", "native ad error " + code + " " + message);
                WCoreData.get().recordAdErrorForType("AD_ERROR_" + code, AdType.NATIVE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads.isEmpty()) return;
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                WCoreData.get().recordAdShowTime(AdType.NATIVE);
            }
        });
    }

    /** Sends an ad event of this category, with what is known of the ad. */
    public void report(String category, Map<String, Object> event, SplashAd ad) {
        if (ad instanceof BaseImpl) event.putAll(((BaseImpl) ad).getBaseEvent());
        event.put("category", category);
        EventReporter.getInstance().report(event);
    }
}
