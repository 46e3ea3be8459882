/*
 * Runs the app's launch screen in two modes. On a normal start, onCreate gates on a stored
 * PrivacyGuard flag, task-root status and privacy consent, then chains checkForUpdate,
 * checkAdAndProceed, requestPermissionsThenProceed and initSdks, each step starting the next only
 * when its RxJava result reaches the main thread. When launched with the splash-ad extra,
 * tryShowSplashAd instead runs a series of ad gates and shows a splash ad in the container,
 * finishing as soon as a gate fails or the ad closes. Static fields share the container, the ads
 * and one-shot skip flags across instances and helper classes.
 */
package com.elrerex.cgjnz.app.ui.activity.splash;

import app.report.StringKeys;

import app.ad.splash.SplashAd;

import app.permission.PermissionCallback;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrerex.cgjnz.app.R;
import com.elrerex.cgjnz.app.ui.activity.main.HomeActivity;
import com.dravator.app.graphql.gen.types.GCClientUpdate;
import com.dravator.app.graphql.gen.types.GCUpdateCategory;
import com.dravator.app.sdk.AdFactory;
import com.dravator.app.sdk.AdTypeHelper;
import com.dravator.app.ui.activity.update.UpdateActivity;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.api.GcApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.ad.AdUtils;
import app.ad.MainApplication;
import app.api.ApiResult;
import app.dialog.ActionDialogClickListener;
import app.dialog.ActionDialogHelper;
import app.dialog.CallbackClickListener;
import app.dialog.ErrorDialog;
import app.dialog.FirstLinkSpan;
import app.dialog.FirstLinkLastSpan;
import app.dialog.SecondLinkSpan;
import app.dialog.SecondLinkLastSpan;
import app.dialog.PermissionHelper;
import app.dialog.SplashDialog;
import app.device.DeviceIdProvider;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import logging.Logger2;
import app.policy.PolicyManager;
import app.security.PrivacyGuard;
import app.splash.ExitConfirmCallback;
import app.splash.ExitDialogCallback;
import app.splash.PrivacyAgreeCallback;
import app.splash.ProgressOnSubscribe;
import app.splash.ProgressUpdateConsumer;
import app.splash.SplashAdLoader;
import app.splash.NextSplashAdLoader;
import app.splash.SplashDataConsumer;
import app.splash.PrivacyInitOnSubscribe;
import app.splash.SplashInitConsumer;
import app.splash.SplashInitOnSubscribe;
import app.splash.SplashStartConsumer;
import app.splash.SplashStartupOnSubscribe;
import app.util.GcDelegate;
import util.StringUtils;

public class SplashActivity extends AppBaseActivity {

    /**
     * Log tag for most Logger2 calls in this class.
     */
    public static final String TAG = StringKeys.get("", "");

    /**
     * Static, so it outlives the activity that set it in initViews and is null until some instance
     * has run initViews; the static helpers, tryShowSplashAd and the ad listener all read it.
     */
    public static FrameLayout adContainer;
    /**
     * Current splash ad shared across instances; tryShowSplashAd reuses it when it already reports
     * ready and otherwise replaces it, and onAdLoaded shows whatever it holds.
     */
    public static SplashAd splashAd;
    /**
     * Ad handed to the report call in ReportSplashEvent when a splash ad loads; nothing in this
     * class assigns it.
     */
    public static SplashAd preloadedAd;
    /**
     * checkForUpdate starts the progress stream only when this is non-null, and TouchBlocker keeps
     * the user from dragging it.
     */
    public SeekBar seekBar;
    public boolean hasLaunched = false;
    /**
     * One-shot flag read by tryShowSplashAd: when set, the next splash-ad launch clears it and
     * finishes without showing an ad.
     */
    public static boolean skipNextCheck = false;
    /**
     * Same one-shot behaviour as skipNextCheck, but the finish is not logged.
     */
    public static boolean finishOnNextCheck = false;

    // Loads a splash ad into the container when splash ads are enabled, otherwise opens home
    public static void loadSplashAdOrGoHome(SplashActivity activity) {
        // With no container there is nowhere to place an ad, so the flow goes straight home.
        if (adContainer == null) {
            activity.goHome();
        } else {
            if (WCoreData.get().isAdEnabled(AdType.SPLASH)) {
                String adUnitId = AdTypeHelper.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.SPLASH);
                if (!StringUtils.isBlank(adUnitId)) {
                    // Loading is posted to the container's queue and the method returns, so goHome
                    // is not called on this path; what follows is up to SplashAdLoader.
                    adContainer.post(new SplashAdLoader(activity, adUnitId));
                    return;
                }
            }
            activity.goHome();
        }
    }

    /**
     * Runs SplashStartupOnSubscribe on an IO thread and hands its items to SplashStartConsumer on
     * the main thread, where views may be touched.
     */
    public static void runStartupTask(SplashActivity activity) {
        Flowable.create(new SplashStartupOnSubscribe(activity), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashStartConsumer(activity));
    }

    /**
     * Same IO-to-main pattern as runStartupTask, but only the consumer gets the activity; the
     * source is built without it.
     */
    public static void requestSplashData(SplashActivity activity) {
        Flowable.create(new PrivacyInitOnSubscribe(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashDataConsumer(activity));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void initViews() {
        // Writes the static container, so later readers see the view of the latest instance that
        // ran initViews.
        adContainer = findViewById(R.id.splash_ad_container);
        seekBar = findViewById(R.id.seekBar);
        // Every touch is consumed, so the progress bar only displays progress.
        seekBar.setOnTouchListener(new TouchBlocker());
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.log(TAG, StringKeys.get("", ""));
        // When this stored flag is set, the normal start is skipped and PrivacyGuard is shown;
        // dismissing it finishes this activity, asks the application to finish its other
        // activities and ends the process with exit code 0.
        if (WCoreData.get().getBoolean(StringKeys.get("", ""))) {
            PrivacyGuard.show(this, new PrivacyGuard.Callback() {
                @Override
                public void onDismiss() {
                    finish();
                    MainApplication.instance.finishActivities();
                    System.exit(0);
                }
            });
            return;
        }
        try {
            // Config init failures are printed and ignored, so start-up continues with whatever
            // config state exists.
            MainApplication.instance.initConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The splash-ad extra is read only when extras exist; a launch without extras, or with the
        // flag false, falls through to the normal start path.
        if (getIntent().getExtras() != null) {
            boolean isSplashAdMode = getIntent().getExtras().getBoolean(StringKeys.get("", ""), false);
            if (isSplashAdMode) {
                Logger2.log(TAG, StringKeys.get("", ""));
                try {
                    // Any exception from the gates or ad setup ends this screen instead of
                    // crashing, and the return skips the normal start either way.
                    tryShowSplashAd();
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                return;
            }
        } else {
            Logger2.log(TAG, StringKeys.get("", ""));
        }

        // An instance that is not the task root closes at once rather than running the start-up
        // chain again on top of an existing task.
        if (!isTaskRoot()) {
            Logger2.log(TAG, StringKeys.get("", ""));
            finish();
            return;
        }
        Logger2.log(TAG, StringKeys.get("", ""));

        // Privacy consent check
        boolean consent = WCoreData.get().getBoolean(StringKeys.get("", ""));
        // Without stored consent the agreement dialog is shown and onCreate returns; the update
        // check is not started here, so continuing is left to PrivacyAgreeCallback and the
        // dialog's listeners.
        if (!consent) {
            Logger2.log(TAG, StringKeys.get("", ""));
            PrivacyAgreeCallback callback = new PrivacyAgreeCallback(this);
            Dialog shownDialog = ActionDialogHelper.dialog;
            // The dialog lives in a static field on ActionDialogHelper, so a second onCreate while
            // it is still showing does not stack another copy.
            if (shownDialog == null || !shownDialog.isShowing()) {
                View dialogView = View.inflate(this, R.layout.dialog_user_agreement_1, null);
                ActionDialogHelper.dialog = new Dialog(this, R.style.LoginDialog);
                ActionDialogHelper.dialog.setCanceledOnTouchOutside(true);
                ActionDialogHelper.dialog.setContentView(dialogView);
                // Called after setCanceledOnTouchOutside, this makes the dialog ignore both the
                // back key and outside touches, so the user must pick agree or disagree.
                ActionDialogHelper.dialog.setCancelable(false);
                // Full-width, content-height window, applied after setContentView and before show.
                WindowManager.LayoutParams attributes = ActionDialogHelper.dialog.getWindow().getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                ActionDialogHelper.dialog.getWindow().setAttributes(attributes);
                // The dialog is shown before its views are wired, so text and listeners are set on
                // a dialog already on screen.
                ActionDialogHelper.dialog.show();
                TextView contentView = dialogView.findViewById(R.id._TextViewContent);
                TextView disagreeText = dialogView.findViewById(R.id._TextViewDisagree);
                TextView agreeText = dialogView.findViewById(R.id._TextViewAgree);
                View disagreeButton = dialogView.findViewById(R.id._LottieAnimationViewDisagree);
                View agreeButton = dialogView.findViewById(R.id._LottieAnimationViewAgree);
                String content = StringKeys.get("", "");
                String firstLink = StringKeys.get("", "");
                String secondLink = StringKeys.get("", "");
                // Both the first and the last occurrence of each link text become clickable
                int firstLinkStart = content.indexOf(firstLink);
                int secondLinkStart = content.indexOf(secondLink);
                int firstLinkLastStart = content.lastIndexOf(firstLink);
                int secondLinkLastStart = content.lastIndexOf(secondLink);
                // Each link text must occur in content, since a missing one gives an index of -1
                // and setSpan throws. When a text occurs once, its first and last spans cover the
                // same range: a six-character link at index 40 gets two spans over 40 to 46.
                SpannableString spannable = new SpannableString(content);
                spannable.setSpan(new FirstLinkSpan(this), firstLinkStart, firstLink.length() + firstLinkStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new FirstLinkLastSpan(this), firstLinkLastStart, firstLink.length() + firstLinkLastStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new SecondLinkSpan(this), secondLinkStart, secondLink.length() + secondLinkStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new SecondLinkLastSpan(this), secondLinkLastStart, secondLink.length() + secondLinkLastStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.setText(spannable);
                // LinkMovementMethod is what lets taps on the spans reach their click handlers.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
                // Text and animated button share one listener per choice, so both routes reach the
                // same callback.
                CallbackClickListener agreeListener = new CallbackClickListener(callback);
                agreeText.setOnClickListener(agreeListener);
                agreeButton.setOnClickListener(agreeListener);
                ActionDialogClickListener disagreeListener = new ActionDialogClickListener(this, callback);
                disagreeText.setOnClickListener(disagreeListener);
                disagreeButton.setOnClickListener(disagreeListener);
            }
            // Returns whether or not a dialog was built; a dialog already on screen keeps its own
            // listeners.
            return;
        }

        // Reached only with consent already stored; starts the update, config, permission and SDK
        // chain.
        checkForUpdate();
    }

    public final void checkForUpdate() {
        Logger2.log(TAG, StringKeys.get("", ""));
        // The progress stream starts only when the bar exists; the update check runs either way.
        if (seekBar != null) {
            // onBackpressureDrop after the DROP strategy discards progress ticks the main thread
            // has not yet taken.
            Flowable.create(new ProgressOnSubscribe(), BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .onBackpressureDrop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressUpdateConsumer(this));
        }
        // The network call in UpdateCheckSource runs on an IO thread, and its result is handled on
        // the main thread, where dialogs and activities can be started.
        Flowable.create(new UpdateCheckSource(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashUpdateCallback(this) {
                    @Override
                    public void accept(ApiResult<GCClientUpdate> res) {
                        if (res.error != null) {
                            // Here this is the anonymous SplashUpdateCallback, so the error
                            // listener receives the callback, not the activity.
                            ErrorDialog.getInstance().show(SplashActivity.this, res.error, new UpdateErrorListener(this));
                            return;
                        }
                        GCClientUpdate clientUpdate = res.data;
                        Logger2.log(StringKeys.get("", ""), StringKeys.get("", "") + clientUpdate);
                        // A null result, a missing category and NO_UPDATE all count as no update
                        // and continue to the config step.
                        if (clientUpdate == null || clientUpdate.getCategory() == null
                                || clientUpdate.getCategory() == GCUpdateCategory.NO_UPDATE) {
                            // No update available
                            WCoreData.get().saveBoolean(StringKeys.get("", ""), false);
                            checkAdAndProceed();
                        } else {
                            // Update available - persist state and show update UI
                            if (clientUpdate.getCategory() == GCUpdateCategory.FORCE_UPDATE) {
                                WCoreData.get().saveBoolean(StringKeys.get("", ""), true);
                            } else {
                                WCoreData.get().saveBoolean(StringKeys.get("", ""), false);
                            }
                            // UpdateActivity gets its listener and update data through static
                            // fields, so both are set before the activity is started.
                            UpdateActivity.listener = new UpdateDialogListener(this);
                            UpdateActivity.pendingUpdate = clientUpdate;
                            Intent intent = new Intent(SplashActivity.this, UpdateActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    public final void checkAdAndProceed() {
        Logger2.log(TAG, StringKeys.get("", ""));
        // Fetches config from ConfigSource on an IO thread; an error shows a dialog whose
        // RetryDialogListener receives the anonymous callback, not the activity.
        Flowable.create(new ConfigSource(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashProceedCallback(this) {
                    @Override
                    public void accept(ApiResult<String> res) {
                        if (res.error != null) {
                            ErrorDialog.getInstance().show(SplashActivity.this, res.error, new RetryDialogListener(this));
                            return;
                        }
                        Logger2.log(TAG, StringKeys.get("", ""));

                        // When the first stored flag is set or the second is unset, the device
                        // check is skipped and the permission step runs at once.
                        if (WCoreData.get().getBoolean(StringKeys.get("", ""))
                                || !WCoreData.get().getBoolean(StringKeys.get("", ""))) {
                            requestPermissionsThenProceed();
                            return;
                        }

                        // When isDeviceSafe returns false the chain stops here, with either a
                        // silent finish or a dialog, chosen by a stored flag.
                        if (!AdUtils.isDeviceSafe()) {
                            if (!WCoreData.get().getBoolean(StringKeys.get("", ""))) {
                                finish();
                            } else {
                                // A stored non-blank string is attached to the RUNTIME_NOT_UNSAFE
                                // code and shown with ExitDialogCallback; without it the plain
                                // error info and ExitConfirmCallback are used.
                                String rid = WCoreData.get().getString(StringKeys.get("", ""));
                                if (!StringUtils.isBlank(rid)) {
                                    ErrorInfo errorInfo = new ErrorInfo(ErrorCode.RUNTIME_NOT_UNSAFE.info.code, rid);
                                    SplashDialog.showSplashDialog(SplashActivity.this, errorInfo, new ExitDialogCallback(SplashActivity.this));
                                } else {
                                    SplashDialog.showSplashDialog(SplashActivity.this, ErrorCode.RUNTIME_NOT_UNSAFE.info, new ExitConfirmCallback(SplashActivity.this));
                                }
                            }
                            return;
                        }

                        requestPermissionsThenProceed();
                    }
                });
    }

    public final void requestPermissionsThenProceed() {
        // Each branch below ends in initSdks: step turned off, null or empty permission list,
        // grant, denial, or an exception while reading or requesting.
        Logger2.log(TAG, StringKeys.get("", ""));
        boolean isPermissionReq = WCoreData.get().getBoolean(StringKeys.get("", ""));
        if (!isPermissionReq) {
            // No permissions required, proceed directly
            initSdks();
            return;
        }
        try {
            List<String> permissions = WCoreData.get().getPermissions();
            if (permissions != null && permissions.size() > 0) {
                // initSdks is called from the callback, so it waits until the permission result
                // arrives.
                PermissionHelper.requestPermissions(this, new PermissionCallback() {
                    @Override
                    public void onGranted(@NonNull ArrayList<String> grantedPermissions, boolean allGranted) {
                        initSdks();
                    }

                    @Override
                    public void onDenied(@NonNull ArrayList<String> deniedPermissions, boolean showRationale) {
                        // Even if denied, still proceed with SDK init
                        initSdks();
                    }
                });
            } else {
                initSdks();
            }
        } catch (Exception e) {
            initSdks();
        }
    }

    public final void initSdks() {
        // Runs in this order on the calling thread: API delegate, policy grant and init, device
        // id, ad factory init, then the init stream on IO with SplashInitConsumer on the main
        // thread.
        Logger2.log(TAG, StringKeys.get("", ""));
        MainApplication application = MainApplication.instance;
        GcApiClient.getInstance().delegate = new GcDelegate();
        // The grant result is reported as true before the policy manager is initialised.
        PolicyManager.getInstance().submitPolicyGrantResult(true);
        PolicyManager.getInstance().init(application);
        Class<DeviceIdProvider> lockClass = DeviceIdProvider.class;
        DeviceIdProvider deviceIdProvider;
        // Creates the shared DeviceIdProvider on first use under a lock on its class, so
        // concurrent callers get one instance.
        synchronized (lockClass) {
            if (DeviceIdProvider.instance == null) {
                synchronized (lockClass) {
                    DeviceIdProvider.instance = new DeviceIdProvider();
                }
            }
            deviceIdProvider = DeviceIdProvider.instance;
        }
        // The returned id is not used here.
        deviceIdProvider.getId();
        AdFactory.getInstance().init(application);
        Flowable.create(new SplashInitOnSubscribe(SplashActivity.this), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashInitConsumer(this));
    }

    public final void tryShowSplashAd() {
        // Each gate below finishes the activity and returns when it fails, so an ad is requested
        // only after all pass: home screen exists, one-shot flags, debugEnabled, suppression,
        // splash enabled, a stored flag, rewarded-video count, close interval, daily limit, load
        // interval, container present.
        Logger2.log(TAG, StringKeys.get("", ""));
        // HomeActivity must already exist
        if (HomeActivity.instance == null) {
            Logger2.log(TAG, StringKeys.get("", ""));
            finish();
            return;
        }
        if (skipNextCheck) {
            // The flag is cleared before finishing, so one set of the flag skips exactly one
            // splash launch.
            skipNextCheck = false;
            Logger2.log(TAG, StringKeys.get("", ""));
            finish();
            return;
        }
        if (finishOnNextCheck) {
            finishOnNextCheck = false;
            finish();
            return;
        }

        // With debugEnabled set, no splash ad is shown.
        if (WCoreData.debugEnabled) {
            finish();
            return;
        }

        if (WCoreData.get().isAdSuppressed()) {
            Logger2.log(TAG, StringKeys.get("", ""));
            finish();
            return;
        }

        // Check SPLASH ad enabled in config
        if (!WCoreData.get().isAdEnabled(AdType.SPLASH)) {
            Logger2.log(TAG, StringKeys.get("", ""));
            finish();
            return;
        }

        if (!WCoreData.get().getBoolean(StringKeys.get("", ""))) {
            Logger2.log(TAG, StringKeys.get("", ""));
            finish();
            return;
        }

        // Check rewarded video count against the configured minimum
        int minRewardedCount = WCoreData.get().getIntOrDefault(StringKeys.get("", ""), 15);
        int adCount = WCoreData.get().getAdCount(AdType.REWARDED_VIDEO);
        if (adCount < minRewardedCount) {
            Logger2.log(TAG, StringKeys.get("", "") + WCoreData.get().getAdCount(AdType.REWARDED_VIDEO) + StringKeys.get("", "") + minRewardedCount);
            finish();
            return;
        }

        // Check splash ad interval time
        int intervalSeconds = WCoreData.get().getIntOrDefault(StringKeys.get("", ""), 10);
        long latestTime = WCoreData.get().getLatestAdCloseTime(AdType.SPLASH);
        long passedTime = System.currentTimeMillis() - latestTime;
        if (passedTime < intervalSeconds * 1000) {
            Logger2.log(TAG, StringKeys.get("", ""));
            finish();
            return;
        }

        // Check splash ad limit per day
        if (WCoreData.get().isAdDailyLimitReached(AdType.SPLASH)) {
            finish();
            return;
        }

        // Check ad load interval
        int adIntervalRemaining = WCoreData.get().getAdIntervalRemaining(AdType.SPLASH);
        Logger2.log(TAG, StringKeys.get("", "") + adIntervalRemaining);
        if (adIntervalRemaining > 0) {
            finish();
            return;
        }

        // Check adContainer is available
        if (adContainer == null) {
            Logger2.log(TAG, StringKeys.get("", ""));
            finish();
            return;
        }

        // All checks passed — read actual adContainer dimensions and show ad
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                int width = adContainer.getWidth();
                int height = adContainer.getHeight();
                // The same ad unit id serves both reuse and recreation below.
                String adUnitId = AdTypeHelper.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.SPLASH);

                // A ready ad is shown directly with this activity's listener; otherwise a new ad
                // is created at the measured size.
                if (splashAd != null) {
                    if (splashAd.isReady()) {
                        // Ad already loaded — register listener and show
                        splashAd.setListener(adListener);
                        splashAd.show(adContainer);
                    } else {
                        // Not ready yet — create a fresh ad
                        splashAd = AdFactory.getInstance().createSplashAd(SplashActivity.this, adUnitId, width, height, adListener);
                        // A null ad means the factory produced none, and the screen finishes.
                        if (splashAd == null) {
                            Logger2.log(StringKeys.get("", ""), StringKeys.get("", ""));
                            finish();
                            return;
                        }
                        // An ad that is not ready yet is left for onAdLoaded to show when it
                        // loads.
                        if (splashAd.isReady()) {
                            splashAd.setListener(adListener);
                            splashAd.show(adContainer);
                        }
                    }
                } else {
                    // No ad yet — create fresh with actual dimensions
                    splashAd = AdFactory.getInstance().createSplashAd(SplashActivity.this, adUnitId, width, height, adListener);
                    if (splashAd == null) {
                        Logger2.log(StringKeys.get("", ""), StringKeys.get("", ""));
                        finish();
                        return;
                    }
                    if (splashAd.isReady()) {
                        splashAd.setListener(adListener);
                        splashAd.show(adContainer);
                    }
                }
            }
        });
    }

    /** The ad SDK did not come up in time: go on without the splash ad. */
    public final void onSdkInitTimeout() {
        goHome();
    }

    public final void goHome() {
        // Wrapped in runOnUiThread so callers on other threads can use it; HomeActivity is started
        // before this screen finishes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }
        });
    }

    /**
     * Splash ad callbacks.
     */
    public final AdUtils adListener = new AdUtils() {
        @Override
        public final void onAdError(ErrorInfo error) {
            // Load errors are logged and end the screen with no retry.
            Logger2.log(StringKeys.get("", ""), StringKeys.get("", "") + error.toString());
            finish();
        }

        @Override
        public final void onAdLoaded(AdInfo adInfo) {

            // The report runs on an IO thread with a no-op consumer, so it does not hold up
            // showing the ad.
            Flowable.create(new ReportSplashEvent(), BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new NoOpConsumer());
            // the ad loaded for the next return (NextSplashAdLoader) waits until then
            if (!isFinishing()) {
                // Nothing is shown once the screen is finishing, for example after an error or
                // gate already called finish.
                splashAd.show(adContainer);
            }
        }

        @Override
        public final void onAdClose(AdInfo adInfo) {
            // Finishing comes first; the next ad load is then posted to the static container,
            // which outlives this activity, only when splash preloading is enabled.
            SplashActivity.this.finish();
            if (WCoreData.get().isAdPreloadingEnabled(AdType.SPLASH)) {
                if (adContainer != null) {
                    adContainer.post(new NextSplashAdLoader(SplashActivity.this));
                }
            }
        }

        @Override
        public final void onAdFailed(AdError adError) {
            // A failed load ends the screen like onAdError, but without logging.
            finish();
        }
    };
}
