/*
 * Marks the cache as loading, then on the main thread builds a vertical interstitial request for
 * the cache's activity and ad unit and stores the handle AdFactory returns in cache.ad. Events are
 * forwarded to cache.listener.
 */
package cache;

import android.os.Handler;
import android.os.Looper;

import com.dravator.app.sdk.AdFactory;
import com.dravator.app.sdk.AdRequest;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;

import listener.AdListener;

/** Loads an interstitial into its cache; the ad's events go to whoever uses it then. */
public final class PreloadTask implements Runnable {
    public final InterstitialFullCache cache;

    public PreloadTask(InterstitialFullCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        // Set before posting, so the flag is already true while the load waits on the main thread.
        cache.loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdRequest request = new AdRequest();
            request.orientation = AdOrientation.VERTICAL;
            request.activity = cache.activity;
            request.userId = WCoreData.get().getString("user_id");
            request.adUnitId = cache.adUnitId;
            // The listener is read on each event, so one attached after loading starts still hears
            // it; when none is set, events are dropped.
            request.listener = new AdListener() {
                @Override
                public void onAdLoaded(AdInfo info) {
                    cache.loading = false;
                    if (cache.listener != null) cache.listener.onAdLoaded(info);
                }

                @Override
                public void onAdFailed(AdError error) {
                    cache.loading = false;
                    if (cache.listener != null) cache.listener.onAdFailed(error);
                }

                // Closing leaves loading alone; only onAdLoaded, onAdFailed or a null handle clear
                // it.
                @Override
                public void onAdClose(AdInfo info) {
                    if (cache.listener != null) cache.listener.onAdClose(info);
                }
            };
            cache.ad = AdFactory.getInstance().loadInterstitialFullAd(request);
            // AdFactory returns null before the SDK has started, and no ad then exists to call
            // back, so loading is cleared here.
            if (cache.ad == null) cache.loading = false;
        });
    }
}
