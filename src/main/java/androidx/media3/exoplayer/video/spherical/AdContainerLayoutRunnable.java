package androidx.media3.exoplayer.video.spherical;

import ad.NativeAdView;

import logging.Logger2;

import androidx.profileinstaller.ResultOrLottieSizeRunnable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Lays out the ad container. (The 360-degree video view's surface swap that shared this class is
 * private to media3, which runs it itself.)
 */
public final class AdContainerLayoutRunnable implements Runnable {

    public final int kind;

    public final View target;

    public final Object source;

    public AdContainerLayoutRunnable(View target, int kind, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    public final void run() {
        int i = this.kind;
        View target = this.target;
        Object arg = this.source;
        switch (i) {
            default:
                // Gives the ad container the measured view's height, then sizes the lottie view.
                NativeAdView nativeAdView = (NativeAdView) target;
                View view = (View) arg;
                // Height is read when this runs, so it must run after the source view is laid out,
                // because before layout it is 0.
                int height = view.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nativeAdView.adContainer.getLayoutParams();
                layoutParams.height = height;
                Logger2.log("NativeAdView", "AD\u5bbd\u5ea6:" + layoutParams.width);
                Logger2.log("NativeAdView", "AD\u9ad8\u5ea6:" + layoutParams.height);
                // 12 is ALIGN_PARENT_BOTTOM and -1 is TRUE, which pins the container to the
                // parent's bottom.
                layoutParams.addRule(12, -1);
                // Setting the params again is what makes the new height trigger a layout pass.
                nativeAdView.adContainer.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams lottieParams = nativeAdView.lottieView.getLayoutParams();
                // Posted so the lottie resize runs after this container change.
                nativeAdView.lottieView.post(new ResultOrLottieSizeRunnable(nativeAdView, lottieParams, height));
                return;
        }
    }
}
