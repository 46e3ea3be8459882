/*
 * Runnable with two uses: handing a profile-install diagnostic result to its callback, or, as a
 * step in the ad layout chain, sizing the ad's lottie view from the container height and queuing
 * the next step on the ad view.
 */
package androidx.profileinstaller;

import ad.NativeAdView;

import logging.Logger2;

import util.DensityUtils;

import android.view.ViewGroup;

/**
 * Each constructor fixes kind: the diagnostics one sets 0 and the ad-view one sets 1, so run always
 * takes the branch for its constructor.
 */
public final class ResultOrLottieSizeRunnable implements Runnable {

    public final int kind;

    /**
     * Either the diagnostics callback or the NativeAdView, matching kind.
     */
    public final Object owner;

    /**
     * The diagnostic payload for kind 0; the lottie view's layout params for kind 1.
     */
    public final Object data;

    /**
     * The result code for kind 0; the ad container's height in pixels for kind 1.
     */
    public final int value;

    public ResultOrLottieSizeRunnable(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int value, Object data) {
        this.kind = 0;
        this.owner = diagnosticsCallback;
        this.value = value;
        this.data = data;
    }

    public final void run() {
        int i = this.kind;
        int value = this.value;
        Object data = this.data;
        Object owner = this.owner;
        switch (i) {
            case 0:
                ((ProfileInstaller.DiagnosticsCallback) owner).onResultReceived(value, data);
                return;
            default:
                // Lottie view height: the ad height plus 6 dp.
                NativeAdView nativeAdView = (NativeAdView) owner;
                ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) data;
                // If 6 dp converts to 18 px and the container is 400 px high, the lottie height
                // becomes 418 px.
                layoutParams.height = DensityUtils.dpToPx(nativeAdView.context, 6.0f) + value;
                Logger2.log("NativeAdView", "LOTTIE\u5bbd\u5ea6:" + layoutParams.width);
                Logger2.log("NativeAdView", "LOTTIE\u9ad8\u5ea6:" + layoutParams.height);
                nativeAdView.lottieView.setLayoutParams(layoutParams);
                // Posted instead of called directly, so the next step runs only after this message
                // finishes and the new params are set.
                nativeAdView.post(new NativeAdView.AfterLayoutRunnable(nativeAdView));
                return;
        }
    }

    public ResultOrLottieSizeRunnable(NativeAdView nativeAdView, ViewGroup.LayoutParams layoutParams, int height) {
        this.kind = 1;
        this.owner = nativeAdView;
        this.data = layoutParams;
        this.value = height;
    }
}
