/*
 * Base activity that forces portrait orientation and keeps the `resumed` flag true between
 * onResume and onPause. The static `instance` records the most recently created activity. When a
 * stored string is non-empty, each resume runs SdkInitSubscriber on an io thread. Each pause
 * clears WCoreData.loaded and notifies LifecycleTracker. cacheTransferRatio queries the server for
 * the transfer ratio and saves it, and syncTransferRatio starts TransferRatioFetcher when the
 * stored ratio differs from the one derived from a level. maybeShowInterstitial counts calls in a
 * static counter and, on every Nth call, hands off to showInterstitialFullAd, which runs a chain
 * of configuration checks before it reuses, loads or shows an ad.
 */
package com.dravator.app.ui.base;

import app.report.StringKeys;

import login.LoginChecker;

import app.error.ErrorCode;
import app.error.ErrorInfo;

import screen.ScreenMonitor;

import app.api.ApiResult;

import graphql.GraphqlClient;

import cache.InterstitialFullCache;
import cache.PreloadTask;

import adapi.AdHandle;

import com.dravator.app.sdk.AdRequest;

import app.settings.DeviceSettings;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dravator.app.base.base.WBaseActivity;
import com.dravator.app.sdk.SplashController;
import com.dravator.app.sdk.AdTypeHelper;
import com.dravator.app.sdk.AdManager;
import com.dravator.app.sdk.AdFactory;
import com.dravator.app.sdk.InterstitialAdListener;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.api.WCoreApi;
import com.dravator.sdk.api.GcApiClient;
import com.dravator.sdk.api.ApiResponse;

import app.ad.AdUtils;
import app.ui.transfer.TransferRatioFetcher;
import app.ui.transfer.TransferRatioDialogConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.json.JSONException;

/**
 * Base activity of the app.
 * <p>
 * Handles:
 * <ul>
 *   <li>Foreground state tracking</li>
 *   <li>Refreshing API data on resume</li>
 *   <li>Transfer ratio syncing from the server</li>
 *   <li>Interstitial full-screen ads</li>
 * </ul>
 * All concrete Activities should extend this class.
 */
public class AppBaseActivity extends WBaseActivity {

    /**
     * Tag for the debug lines that syncTransferRatio writes.
     */
    public static final String LOG_TAG = StringKeys.decode("", "");

    /**
     * Every subclass's onCreate overwrites this static, so it refers to the most recently created
     * activity of any subclass.
     */
    public static AppBaseActivity instance;

    /** Tracks whether the host is in the foreground (between onResume and onPause). */
    public boolean resumed;

    /** Counts calls of {@link #maybeShowInterstitial()}. */
    public static int showCount = 0;

    // ── Lifecycle ──────────────────────────────────────────

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Every subclass is locked to portrait at creation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onResume() {
        // The flag is set before super.onResume, so it is already true while the parent's resume
        // logic runs. showInterstitialFullAd checks this flag.
        resumed = true;
        super.onResume();
        ScreenMonitor.attach(this);
        // SdkInitSubscriber runs only when the string stored under the decoded key is non-empty.
        // Its work runs on the io scheduler, and its single emission is delivered on the main
        // thread to NoOpConsumer, which discards it.
        if (!util.StringUtils.isEmpty(WCoreData.get().getString(StringKeys.decode("", "")))) {
            Flowable.create(new SdkInitSubscriber(), BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NoOpConsumer());
        }
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so showInterstitialFullAd does nothing from this point
        // until the next onResume.
        resumed = false;
        super.onPause();
        app.analytics.AnalyticsManager.getInstance().getClass();
        lifecycle.LifecycleTracker.getInstance().onPause(this);
        // The `loaded` flag in WCoreData is reset on every pause of any subclass.
        WCoreData.get().loaded = false;
    }


    // ── Transfer ratio ────────────────────────────────────

    /** Fetches the transfer ratio from the server and stores it locally. */
    public static void cacheTransferRatio() {
        // The subscribe body runs on an io thread, so the synchronous network call below does not
        // block the main thread. The outcome is stored in WCoreData; the emitted ApiResult is
        // ignored by the subscriber.
        Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public final void subscribe(@NonNull FlowableEmitter<Object> emitter) {
                WCoreApi.getInstance().getClass();
                ApiResult apiResult = null;
                GcApiClient.getInstance().getClass();
                // The checks run in order, and the first failure decides the result: an auth error
                // from the client, then no login, then no request body, then no response, then a
                // server error, then a parse failure.
                ErrorInfo targetErrorInfo = GcApiClient.getInstance().getAuthError();

                if (targetErrorInfo != null) {
                    // A fresh result is taken from a new holder, and the client's auth error is
                    // copied into it.
                    apiResult = ApiResult.newHolder().result;
                    apiResult.error = targetErrorInfo;
                } else if (!LoginChecker.isLoggedIn()) {
                    apiResult = new ApiResult<>(ErrorCode.UNAUTHORIZED.info);
                } else {

                    // The GraphQL query text asks for getWGameService.getTransferRatio; a null
                    // request body is reported as REQUEST_PARAMS_ERROR.
                    String requestBody = GraphqlClient.buildRequestBody("query{getWGameService{getTransferRatio}}", GcApiClient.getInstance());
                    if (requestBody == null) {
                        apiResult = new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.info);
                    } else {
                        // The POST is synchronous and runs on the io thread. A null response is
                        // mapped to REQUEST_FAILURE.
                        Response response = GcApiClient.getInstance().postGraphql(requestBody);
                        if (response == null) {
                            apiResult = new ApiResult<>(ErrorCode.REQUEST_FAILURE.info);
                        } else {
                            ApiResponse apiResponse = GcApiClient.getInstance().parseResponse(response);
                            // A server-side error is passed through unchanged, and no data is
                            // read.
                            if (apiResponse.error != null) {
                                // error
                                apiResult = ApiResult.newHolder().result;
                                apiResult.error = apiResponse.error;
                            } else {
                                try {
                                    // Reads the integer at data.getWGameService.getTransferRatio.
                                    // For example, {"getWGameService":{"getTransferRatio":100}}
                                    // yields 100. A missing key or a non-numeric value throws
                                    // JSONException, which becomes DATA_PARSE_FAILURE.
                                    int value = apiResponse.data.getJSONObject("getWGameService").getInt("getTransferRatio");
                                    apiResult = ApiResult.newHolder().result;
                                    apiResult.data = Integer.valueOf(value);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    apiResult = ApiResult.newHolder().result;
                                    apiResult.error = ErrorCode.DATA_PARSE_FAILURE.info;
                                }
                            }
                        }
                    }
                }

                // When error is null, data holds the Integer set in the success branch, and it is
                // saved under w_game_sdk_user_amount1_transfer_ratio. Any failure leaves the
                // previously stored ratio unchanged.
                if (apiResult.error == null) {
                    // 保存余额换算系数
                    WCoreData.get().saveInt("w_game_sdk_user_amount1_transfer_ratio", (Integer) apiResult.data);
                }

                // The result is emitted once, and the emitter is never completed.
                emitter.onNext(apiResult);
            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    // The emitted value is not used here; the ratio matters only through what was
                    // saved to WCoreData.
                    @Override
                    public final void accept(Object p) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        // Exceptions thrown inside subscribe arrive here and are only printed.
                        e.printStackTrace();
                    }
                });
    }

    // ── Interstitial full-screen ad ───────────────────────

    /** Counts calls and shows an interstitial ad on every N-th call (N from config, default 3). */
    public final void maybeShowInterstitial() {
        // showCount is static, so calls from all activities share one counter.
        showCount++;
        // The divisor comes from config under a decoded key and defaults to 3. With the default,
        // calls 3, 6, 9 and so on reach showInterstitialFullAd. The showCount > 0 test fails only
        // after the int counter wraps negative.
        if (showCount > 0 && showCount % WCoreData.getInstance().getIntOrDefault(StringKeys.decode("", ""), 3) == 0) {
            StringKeys.decode("", "");
            showInterstitialFullAd();
        }
    }

    /**
     * Loads and shows a full-screen interstitial ad.
     * <p>
     * Uses {@link InterstitialFullCache} for preloaded positions so the ad
     * shows immediately when available.
     */
    public final void showInterstitialFullAd() {
        // Calls made while the activity is paused do nothing and write no log line.
        if (resumed) {
            AdManager adManager = AdManager.getInstance();
            adManager.getClass();

            // If app_store_review is true or isAdSuppressed returns true, no ad is attempted. Only
            // the flag values are logged.
            boolean appStoreReview = WCoreData.get().getBoolean("app_store_review");
            logging.Logger2.debug("WGame", "appStoreReview:" + appStoreReview);

            if (!appStoreReview) {
                boolean review = WCoreData.get().isAdSuppressed();
                logging.Logger2.debug("WGame", "review:" + review);
                if (!review) {
                    // 检测是否有观看视频激励的记录
                    boolean shouldPreshow = true;

                    WCoreData data = WCoreData.get();
                    AdType type = AdType.INTERSTITIAL_FULL;
                    data.getClass();
                    // Number of rewarded videos watched, which gates the interstitial.
                    int viewAdCount = data.getAdCount(AdType.REWARDED_VIDEO);
                    // Because type is INTERSTITIAL_FULL, the final branch applies. It compares the
                    // rewarded-video count against exec_ad_interstitial_full_of_rv_count, which
                    // defaults to 0. For example, with a threshold of 2 and a count of 1,
                    // shouldPreshow becomes false and an empty message is logged.
                    if (type == AdType.SPLASH) {
                        if (viewAdCount < data.getIntOrDefault("exec_ad_splash_of_rv_count", 0)) {
                            shouldPreshow = false;
                        }
                    } else if (type == AdType.NATIVE) {
                        if (viewAdCount < data.getIntOrDefault("exec_ad_native_of_rv_count", 0)) {
                            shouldPreshow = false;
                        }
                    } else {
                        if (viewAdCount < data.getIntOrDefault("exec_ad_interstitial_full_of_rv_count", 0)) {
                            shouldPreshow = false;
                        }
                    }

                    // contentMsg is logged only when no ad attempt is made. It stays empty when
                    // the rewarded-video gate fails, becomes maxLimtAd:true at the daily limit,
                    // and becomes intervals:N while the interval has not elapsed.
                    String contentMsg = "";
                    if (shouldPreshow) {
                        boolean maxLimited = WCoreData.get().isAdDailyLimitReached(type);
                        contentMsg = "maxLimtAd:" + maxLimited;
                        if (!maxLimited) {
                            int interval = WCoreData.get().getAdIntervalRemaining(type);
                            // A remaining interval of 0 or less means the waiting time has passed.
                            // A positive value, such as 30, skips the ad and logs intervals:30.
                            if (interval <= 0) {
                                SplashController sdkSplash = SplashController.getInstance();
                                // The ad unit id is the GroMore unit configured for
                                // INTERSTITIAL_FULL. This one id is used for the environment
                                // check, the cache lookup and the load request.
                                String adPosId = AdTypeHelper.INSTANCE.getAdUnitId(AdPlatform.GROMORE, type);
                                // A single listener receives both load callbacks and any error
                                // reported at the end of the check chain.
                                InterstitialAdListener listener = new InterstitialAdListener(adManager);
                                sdkSplash.getClass();
                                logging.Logger2.debug("", "loadInterstitialFullAd adUnitId:" + adPosId);

                                AdHandle interstitialAd = null;
                                // When checkEnvironment returns false, only a log line is written.
                                // interstitialAd stays null, and that null is still stored as
                                // adManager.currentAd.
                                if (!sdkSplash.checkEnvironment(this, adPosId, listener)) {
                                    logging.Logger2.debug("", "运行环境不安全");
                                } else {
                                    // The first matching check sets errorCode, so order decides
                                    // which code is reported. For example, a user who has disabled
                                    // ads and has also reached the daily limit gets
                                    // AD_ERROR_USER_DISABLED_AD, not the TODAY code. SDK
                                    // initialization is checked last.
                                    ErrorCode errorCode = null;
                                    if (!WCoreData.get().isAdEnabled(type)) {
                                        logging.Logger2.debug("", "loadInterstitialFullAd 广告未开启");
                                        errorCode = ErrorCode.AD_ERROR_NOT_ENABLED;
                                    } else if (WCoreData.get().hasStrategyCode8005()) {
                                        logging.Logger2.debug("", "loadInterstitialFullAd 用户禁用广告");
                                        errorCode = ErrorCode.AD_ERROR_USER_DISABLED_AD;
                                    } else if (WCoreData.get().isAdBlockedByStrategy(type)) {
                                        logging.Logger2.debug("", "loadInterstitialFullAd 用户禁用广告类型");
                                        errorCode = ErrorCode.AD_ERROR_USER_DISABLED_AD;
                                    } else if (WCoreData.get().hasStrategyCode8016()) {
                                        logging.Logger2.debug("", "loadInterstitialFullAd 用户单日禁用广告");
                                        errorCode = ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY;
                                    } else if (WCoreData.get().hasAdStrategy8019To8022(type)) {
                                        logging.Logger2.debug("", "loadInterstitialFullAd 用户单日禁用广告类型");
                                        errorCode = ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY;
                                    } else if (WCoreData.get().isAdDailyLimitReached(type)) {
                                        logging.Logger2.debug("", "loadInterstitialFullAd 用户单日广告次数已达到上限");
                                        errorCode = ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY;
                                    } else if (WCoreData.get().hasAdStrategy8029To8031(type)) {
                                        logging.Logger2.debug("", "loadInterstitialFullAd 用户单日广告次数已达到上限");
                                        errorCode = ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY;
                                    } else if (!AdFactory.getInstance().isInit()) {
                                        errorCode = ErrorCode.AD_ERROR_SDK_NOT_INIT;
                                    } else {
                                        // A ready ad already held by SplashController is reused
                                        // directly. Otherwise the code tries the preload cache,
                                        // then falls back to a fresh load.
                                        if (sdkSplash.interstitialAd == null || !sdkSplash.interstitialAd.isReady()) {
                                            boolean cached = false;
                                            if (WCoreData.get().isAdPreloadingEnabled(type)) {
                                                InterstitialFullCache adCache;
                                                // The get-then-put for an ad unit id runs under the
                                                // InterstitialFullCache class lock, so callers
                                                // holding the same lock cannot create two caches for
                                                // one id. The nested block on the same lock
                                                // re-enters without blocking.
                                                synchronized (InterstitialFullCache.class) {
                                                    logging.Logger2.debug("InterstitialFullCache", "getInstance : " + adPosId);
                                                    ConcurrentHashMap<String, InterstitialFullCache> instances = InterstitialFullCache.instances;
                                                    adCache = instances.get(adPosId);
                                                    if (adCache == null) {
                                                        synchronized (InterstitialFullCache.class) {
                                                            adCache = new InterstitialFullCache();
                                                            adCache.activity = this;
                                                            adCache.adUnitId = adPosId;
                                                            instances.put(adPosId, adCache);
                                                            // On a miss, a new cache is registered and
                                                            // PreloadTask starts on its own thread. The new
                                                            // cache has no ad yet, so this call falls through to
                                                            // a fresh load.
                                                            if (!adCache.loading) {
                                                                new Thread(new PreloadTask(adCache)).start();
                                                            }
                                                        }
                                                    }
                                                }
                                                // A ready cached ad gets the current listener
                                                // attached to its cache. Unlike a fresh load, it is
                                                // not stored in sdkSplash.interstitialAd.
                                                interstitialAd = adCache.ad;
                                                if (interstitialAd != null && interstitialAd.isReady()) {
                                                    logging.Logger2.debug("", "loadInterstitialFullAd 已存在缓冲");
                                                    adCache.listener = listener;
                                                    cached = true;
                                                }
                                            }
                                            // A fresh load requests a vertical ad for the stored
                                            // user_id. The handle is kept in
                                            // sdkSplash.interstitialAd, so a later call can show
                                            // it once it is ready.
                                            if (!cached) {
                                                AdFactory sdkManager = AdFactory.getInstance();
                                                AdRequest adRequest = new AdRequest();
                                                adRequest.orientation = AdOrientation.VERTICAL;
                                                adRequest.activity = this;
                                                adRequest.userId = WCoreData.get().getString("user_id");
                                                adRequest.adUnitId = adPosId;
                                                adRequest.listener = listener;
                                                interstitialAd = sdkManager.loadInterstitialFullAd(adRequest);
                                                sdkSplash.interstitialAd = interstitialAd;
                                            }
                                        } else {
                                            interstitialAd = sdkSplash.interstitialAd;
                                        }
                                    }
                                    if (errorCode != null) {
                                        // Each blocked case is reported through the same listener
                                        // that a real load would use.
                                        listener.onAdError(errorCode.info);
                                    }
                                }

                                // currentAd is overwritten on every attempt, including with null.
                                adManager.currentAd = interstitialAd;
                                // The ad is shown only if it is ready now; a fresh load that is
                                // not yet ready is not shown by this call.
                                if (interstitialAd != null && interstitialAd.isReady()) {
                                    adManager.currentAd.show(this);
                                }

                                // Returns after an ad attempt, so the contentMsg log line is
                                // skipped.
                                return;
                            }
                            contentMsg = "intervals:" + interval;
                        }
                    }
                    logging.Logger2.debug("WGame", contentMsg);
                }
            }
        }
    }

    // ── Transfer ratio sync ────────────────────────────────

    /** Compares the stored ratio with the computed one and refreshes it when they differ. */
    public final void syncTransferRatio() {
        // A stored value above 100 stops the sync; for example, 101 returns early and 100
        // continues.
        int localSyncScopeVersion = WCoreData.get().getInt(StringKeys.decode("", ""));

        if (localSyncScopeVersion > 100) {
            logging.Logger2.debug(LOG_TAG, StringKeys.decode("", ""));
            return;
        }

        DeviceSettings.getInstance().getClass();
        // The sync also stops when DeviceSettings reports that ad requests are disabled.
        boolean disableAdRequest = DeviceSettings.isAdRequestDisabled();
        if (disableAdRequest) {
            logging.Logger2.debug(LOG_TAG, StringKeys.decode("", ""));
            return;
        }

        String kCDFFundUnifyDistribution = StringKeys.decode("", "");


        // The stored int is converted to a level, and transferRatioOfLevel maps that level to the
        // expected ratio.
        int kCDFFundUnifyDistributionValue = app.common.Levels.toLevel(WCoreData.getInstance().getInt(kCDFFundUnifyDistribution));


        String kCDFFetchRemoteTransferScaleThalerSplit = StringKeys.decode("", "");
        int toChangeValue = AdUtils.transferRatioOfLevel(kCDFFundUnifyDistributionValue);
        int currentValue = WCoreData.get().getInt(kCDFFetchRemoteTransferScaleThalerSplit);
        // The fetch and dialog run only when the stored ratio differs from the expected one.
        // TransferRatioFetcher works on an io thread, and TransferRatioDialogConsumer receives its
        // result on the main thread with this activity.
        if (currentValue != toChangeValue) {
            Flowable.create(new TransferRatioFetcher(), BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TransferRatioDialogConsumer(this));
        }


    }
}
