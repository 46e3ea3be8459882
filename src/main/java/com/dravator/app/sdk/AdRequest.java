package com.dravator.app.sdk;

import android.app.Activity;

import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;

import java.util.HashMap;
import java.util.Map;

import listener.AdListener;

/**
 * A request for an ad: which unit, where and how to show it, who hears of it and, for a rewarded
 * video, what the reward is for (a WRewardTarget name).
 */
public class AdRequest {
    public String target;
    public String adType;
    public String adUnitId;
    public Object extra;

    public Activity activity;
    public String userId;
    public AdOrientation orientation;
    public float volume = 1f;
    public Map<String, Object> extraData;
    public AdListener listener;

    /** Splash only: the size of its container, how long the SDK may take, fallback networks' units. */
    public int width, height, timeout;
    public HashMap<AdPlatform, config.SplashAdUnit> adUnits = new HashMap<>();
}
