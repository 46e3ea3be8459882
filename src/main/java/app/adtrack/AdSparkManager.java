/*
 * Lazily creates one manager that sets up its own v_2 once. It reads the app ID and channel from
 * WCoreData, fills a k_2 config with fixed flags, attaches the ID, attribution and parameter
 * listeners, then starts the v_2 with the activity.
 */
package app.adtrack;

import util.StringUtils;

import Q1.a_2;
import Q1.k_2;

import android.app.Activity;

import b2.e;

import app.collect.v_2;

import com.dravator.common.data.WCoreData;

import logging.Logger2;

public final class AdSparkManager {
    public v_2 appLogSdk;
    public boolean started;
    public static volatile AdSparkManager instance;
    public boolean initialized = false;

    /**
     * Double-checked locking on the class, with a volatile field, yields a single instance even
     * when threads make the first call together.
     */
    public static AdSparkManager getInstance() {
        if (instance == null) {
            synchronized (AdSparkManager.class) {
                if (instance == null) {
                    instance = new AdSparkManager();
                }
            }
        }
        return instance;
    }

    public final void init(Activity activity) {
        // The flag is set only after a full setup, so a call that returned early for a missing app
        // ID lets a later call try again.
        if (initialized) return;
        String adsparkAppId = WCoreData.get().getString("applog_ad_spark_appid");
        if (StringUtils.isEmpty(adsparkAppId)) {
            Logger2.log("RangersAppLogSdkAdSpark", "ADSPARK 未配置APPID");
            return;
        }
        // The shared instance is read but not used; a separate instance is created.
        v_2 sharedAppLog = a_2.a;
        appLogSdk = new v_2();
        k_2 sparkConfig = new k_2(adsparkAppId, WCoreData.get().getString("channel_id"));

        sparkConfig.f = e.a; 

        appLogSdk.u = true;
        sparkConfig.j = false;
        sparkConfig.k = true;
        sparkConfig.g = false;
        sparkConfig.i = false;
        sparkConfig.q = Integer.MAX_VALUE;
        sparkConfig.m = true;
        sparkConfig.l = true;
        sparkConfig.n = true;
        sparkConfig.p = true;
        sparkConfig.d = true;
        sparkConfig.b = false;
        // The listeners and the parameter provider are all attached before l is called with the
        // config.
        appLogSdk.c(new AdSparkIdListener());
        appLogSdk.r = new AdSparkAttributionListener();
        appLogSdk.s = new AdSparkParamsProvider();
        appLogSdk.l(activity, sparkConfig, activity);
        appLogSdk.r(1, "csj_attribution");
        initialized = true;
    }
}
