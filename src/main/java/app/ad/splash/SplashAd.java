package app.ad.splash;

import android.view.ViewGroup;

import com.dravator.sdk.ad.framework.adinfo.AdType;

import listener.AdListener;

/** A splash ad: loaded, then shown inside a container of the splash screen. */
public interface SplashAd {
    void load();

    boolean isReady();

    void show(ViewGroup container);

    void setListener(AdListener listener);

    void destory();

    AdType getAdType();
}
