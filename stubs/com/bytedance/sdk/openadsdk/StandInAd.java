/* Stand-in for the Pangle (CSJ) GroMore ad SDK, com.bytedance.sdk.openadsdk: only the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One loaded ad of any format. A splash shows a plain view in its container and closes on "Skip" or
 * after five seconds; a video opens {@link Stub_Standard_Portrait_Activity}, which the user closes.
 */
public final class StandInAd implements CSJSplashAd, TTRewardVideoAd, TTFullScreenVideoAd, TTNativeExpressAd,
        MediationBaseManager {
    public static final String EXTRA_AD = "stand_in_ad";
    private static final Map<Integer, StandInAd> opening = new HashMap<>();
    private static int nextId;

    private final AdSlot slot;
    private final Context context;
    private boolean shown, destroyed, closed;
    private SplashAdListener splashListener;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private View splashView;

    StandInAd(AdSlot slot, Context context) {
        this.slot = slot;
        this.context = context;
    }

    /** The ad the video activity was opened for, or null. */
    public static StandInAd take(int id) {
        return opening.remove(id);
    }

    @Override
    public MediationBaseManager getMediationManager() {
        return this;
    }

    @Override
    public boolean isReady() {
        return !shown && !destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        // A fixed network name and a price of "0", where the SDK reports the loaded ad's real
        // eCPM.
        return new MediationAdEcpmInfo("pangle", slot.codeId, "0");
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        return getBestEcpm();
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        return Collections.singletonList(new MediationAdLoadInfo("pangle", slot.codeId));
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        splashListener = listener;
    }

    @Override
    public void setSplashCardListener(SplashCardListener listener) {
        // no splash card follows a stand-in splash
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        // stand-in ads download nothing
    }

    @Override
    public void showSplashView(ViewGroup container) {
        if (shown) return;
        shown = true;
        FrameLayout view = new FrameLayout(container.getContext());
        view.setBackgroundColor(Color.DKGRAY);
        TextView body = new TextView(container.getContext());
        body.setText("Ad");
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(v -> {
            if (splashListener != null) splashListener.onSplashAdClick(this);
        });
        view.addView(body, new FrameLayout.LayoutParams(-1, -1));
        TextView skip = new TextView(container.getContext());
        skip.setText("Skip");
        skip.setTextColor(Color.WHITE);
        skip.setPadding(24, 24, 24, 24);
        skip.setOnClickListener(v -> closeSplash(1));
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        splashView = view;
        // the exposure is reported once the view is up, as the SDK does
        TTAdSdk.main.post(() -> {
            if (splashListener != null) splashListener.onSplashAdShow(this);
        });
        TTAdSdk.main.postDelayed(() -> closeSplash(2), 5000);
    }

    private void closeSplash(int closeType) {
        if (splashView == null) return;
        ((ViewGroup) splashView.getParent()).removeView(splashView);
        splashView = null;
        if (splashListener != null) splashListener.onSplashAdClose(this, closeType);
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        open(activity);
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        open(activity);
    }

    private void open(Activity activity) {
        shown = true;
        int id = ++nextId;
        opening.put(id, this);
        activity.startActivity(new Intent(activity, Stub_Standard_Portrait_Activity.class).putExtra(EXTRA_AD, id));
    }

    @Override
    public View getExpressAdView() {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** The video screen is up. */
    public void onVideoShown() {
        if (rewardListener != null) rewardListener.onAdShow();
        if (fullScreenListener != null) fullScreenListener.onAdShow();
    }

    /** The video played to its end: a rewarded one grants its reward, once. */
    public void onVideoEnded() {
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
            Bundle extra = new Bundle();
            if (slot.mediationAdSlot != null) {
                extra.putString("reward_extra_key_reward_name", slot.mediationAdSlot.rewardName);
                extra.putFloat("reward_extra_key_reward_amount", slot.mediationAdSlot.rewardAmount);
            }
            rewardListener.onRewardArrived(true, 0, extra);
        }
        if (fullScreenListener != null) fullScreenListener.onVideoComplete();
    }

    /** The user left before the end. */
    public void onVideoSkipped() {
        if (rewardListener != null) rewardListener.onSkippedVideo();
        if (fullScreenListener != null) fullScreenListener.onSkippedVideo();
    }

    /** The video screen is gone. */
    public void onVideoClosed() {
        if (closed) return;
        closed = true;
        if (rewardListener != null) rewardListener.onAdClose();
        if (fullScreenListener != null) fullScreenListener.onAdClose();
    }
}
