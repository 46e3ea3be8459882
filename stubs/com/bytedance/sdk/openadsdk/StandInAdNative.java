/* Stand-in for the Pangle (CSJ) GroMore ad SDK, com.bytedance.sdk.openadsdk: only the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;

/** Loads answer on the main thread: an ad for any unit id, an error for a blank one. No network. */
final class StandInAdNative implements TTAdNative {
    static final int ERROR_NO_UNIT = 40006;
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        // The timeout is ignored and nothing is fetched, where the SDK loads over the network
        // within the timeout.
        TTAdSdk.main.post(() -> {
            if (isBlank(slot.codeId)) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_UNIT, "no ad unit id"));
                return;
            }
            StandInAd ad = new StandInAd(slot, context);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTAdSdk.main.post(() -> {
            // Only a blank unit id fails here; the SDK also fails on no fill or network errors.
            if (isBlank(slot.codeId)) {
                listener.onError(ERROR_NO_UNIT, "no ad unit id");
                return;
            }
            StandInAd ad = new StandInAd(slot, context);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTAdSdk.main.post(() -> {
            if (isBlank(slot.codeId)) {
                listener.onError(ERROR_NO_UNIT, "no ad unit id");
                return;
            }
            StandInAd ad = new StandInAd(slot, context);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        TTAdSdk.main.post(() -> {
            if (isBlank(slot.codeId)) {
                listener.onError(ERROR_NO_UNIT, "no ad unit id");
                return;
            }
            listener.onNativeExpressAdLoad(Collections.singletonList(new StandInAd(slot, context)));
        });
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
