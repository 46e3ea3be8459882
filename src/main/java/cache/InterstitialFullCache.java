package cache;

import android.app.Activity;

import java.util.concurrent.ConcurrentHashMap;

import adapi.AdHandle;
import listener.AdListener;

/** An interstitial loaded ahead of time for one ad unit, so it shows at once when its turn comes. */
public final class InterstitialFullCache {
    public static final ConcurrentHashMap<String, InterstitialFullCache> instances = new ConcurrentHashMap<>();

    public Activity activity;
    public String adUnitId;
    public volatile boolean loading;
    public volatile AdHandle ad;
    /** Who hears of the cached ad once it is used. */
    public volatile AdListener listener;
}
