/*
 * Runnable that builds a splash ad sized to the shared container and handles each outcome. The
 * built ad goes into a static SplashActivity field, where the listener, SplashReportOnSubscribe
 * and NextSplashAdLoader all reach it. A load sends a background report and then shows the ad. A
 * close goes home and may post the next loader. An error or failure goes home.
 */
package app.splash;

import android.view.View;

import app.report.StringKeys;
import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;
import com.dravator.app.sdk.AdFactory;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import app.ad.AdUtils;
import app.error.ErrorInfo;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.Logger2;

public final class SplashAdLoader implements Runnable {

    public final SplashActivity activity;
    public final String placeId;

    public SplashAdLoader(SplashActivity activity, String placeId) {
        this.activity = activity;
        this.placeId = placeId;
    }

    @Override
    public final void run() {

        // These sizes are read when run executes and passed on unchanged, so they are 0 if the
        // container has not been laid out yet.
        int width = SplashActivity.adContainer.getWidth();
        int height = SplashActivity.adContainer.getHeight();

        // 监听广告加载状态
        AdUtils splashAdListener = new AdUtils() {

            @Override
            public final void onAdLoaded(AdInfo adInfo) {
                // The report runs on an io thread. Its source only completes, so
                // SplashIgnoreConsumer never receives an item.
                Flowable.create(new SplashReportOnSubscribe(), BackpressureStrategy.DROP)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SplashIgnoreConsumer());
                SplashActivity.preloadedAd.show(SplashActivity.adContainer);
            }

            @Override
            public final void onAdClose(AdInfo adInfo) {
                activity.goHome();
                // goHome has already run. The next loader is posted only when splash ads are still
                // enabled and the container is not null.
                if (WCoreData.get().isAdEnabled(AdType.SPLASH)) {
                    View adContainer = SplashActivity.adContainer;
                    if (adContainer != null) {
                        adContainer.post(new NextSplashAdLoader(activity));
                    }
                }
            }

            @Override
            public final void onAdError(ErrorInfo errorInfo) {
                Logger2.log(StringKeys.decode("", ""), StringKeys.decode("", "") + errorInfo.toString());
                activity.goHome();
            }

            @Override
            public final void onAdFailed(AdError adError) {
                activity.goHome();
            }
        };

        // The ad is stored before the checks so that onAdLoaded, which shows
        // SplashActivity.preloadedAd, works on this same instance.
        SplashActivity.preloadedAd = AdFactory.getInstance().createSplashAd(activity, placeId, width, height, splashAdListener);
        // With a null ad the code goes straight home. A ready ad is shown at once. Otherwise
        // nothing happens here, and onAdLoaded shows the ad later.
        if (null == SplashActivity.preloadedAd) {
            activity.goHome();
        } else if (SplashActivity.preloadedAd.isReady()) {
            SplashActivity.preloadedAd.show(SplashActivity.adContainer);
        }
    }
}
