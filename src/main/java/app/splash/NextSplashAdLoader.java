package app.splash;

import android.widget.FrameLayout;

import com.dravator.app.sdk.AdFactory;
import com.dravator.app.sdk.AdTypeHelper;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;

/** After a splash ad closed: loads the next one, kept in SplashActivity.splashAd for the next return to the app. */
public final class NextSplashAdLoader implements Runnable {

    public final SplashActivity activity;

    public NextSplashAdLoader(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FrameLayout container = SplashActivity.adContainer;
        String adUnitId = AdTypeHelper.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.SPLASH);
        SplashActivity.splashAd = AdFactory.getInstance().createSplashAd(activity, adUnitId,
                container.getWidth(), container.getHeight(), activity.adListener);
    }
}
