/*
 * Lazily creates one manager that sets up its own v_2 once. It reads the app ID and channel from
 * WCoreData, fills a k_2 config with fixed flags, registers OAID, ID, attribution and parameter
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

public final class OceanengineManager {
    public v_2 appLogSdk;
    public boolean started;
    public static volatile OceanengineManager instance;
    public boolean initialized = false;

    /**
     * Double-checked locking with a volatile field gives one shared instance even under concurrent
     * first calls.
     */
    public static OceanengineManager getInstance() {
        if (instance == null) {
            synchronized (OceanengineManager.class) {
                if (instance == null) {
                    instance = new OceanengineManager();
                }
            }
        }
        return instance;
    }

    public final void init(Activity activity) {
        // The flag stays false when the app ID is missing, so a later call can retry once the ID
        // is stored.
        if (initialized) return;
        String oceanengineAppId = WCoreData.get().getString("applog_oceanengine_appid");
        if (StringUtils.isEmpty(oceanengineAppId)) {
            Logger2.log("RangersAppLogSdkOceanengine", "巨量引擎 未配置APPID");
            return;
        }
        // The shared instance is read but not used; a separate instance is created.
        v_2 sharedAppLog = a_2.a;
        appLogSdk = new v_2();
        k_2 oceanengineConfig = new k_2(oceanengineAppId, WCoreData.get().getString("channel_id"));

        oceanengineConfig.f = e.a;

        appLogSdk.u = true;
        oceanengineConfig.j = false;
        oceanengineConfig.k = true;
        // Unlike the other manager, g is true and d is false here, and no r(1, ...) call follows
        // l.
        oceanengineConfig.g = true;
        oceanengineConfig.i = false;
        oceanengineConfig.d = false;
        oceanengineConfig.q = Integer.MAX_VALUE;
        oceanengineConfig.m = true;
        oceanengineConfig.l = true;
        oceanengineConfig.n = true;
        oceanengineConfig.p = true;
        oceanengineConfig.b = false;
        appLogSdk.s(new OceanengineOaidListener());
        appLogSdk.c(new OceanengineIdListener());
        appLogSdk.r = new OceanengineAttributionListener();
        appLogSdk.s = new OceanengineParamsProvider();
        appLogSdk.l(activity, oceanengineConfig, activity);
        initialized = true;
    }
}
