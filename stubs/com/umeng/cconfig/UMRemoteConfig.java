/*
 * Stand-in for Umeng's remote config (com.umeng.cconfig.UMRemoteConfig): a fetched set of values
 * becomes active on activeFetchConfig(). No config service exists here, so nothing is ever fetched
 * and every value is absent.
 */
package com.umeng.cconfig;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

import java.util.HashMap;
import java.util.Map;

public final class UMRemoteConfig {
    private static final UMRemoteConfig instance = new UMRemoteConfig();
    public RemoteConfigSettings settings;
    public int defaultsXml;
    public OnConfigStatusChangedListener listener;
    public final Map<String, String> fetched = new HashMap<>();
    public final Map<String, String> active = new HashMap<>();

    public static UMRemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    public void setDefaults(int xmlResId) {
        defaultsXml = xmlResId;
    }

    public void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
        this.listener = listener;
    }

    public void activeFetchConfig() {
        active.putAll(fetched);
        if (listener != null) {
            listener.onActiveComplete();
        }
    }

    public String getConfigValue(String key) {
        return active.get(key);
    }
}
