package app.config;

import com.dravator.common.data.WCoreData;

import org.json.JSONObject;

import java.util.Iterator;

import store.ServerConfigStore;

/** Puts a config's flat values into WCoreData: the bundled one first, then the server's on top. */
public final class RemoteConfig {

    public static void applyLocal(JSONObject config) {
        WCoreData data = WCoreData.get();
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = config.opt(key);
            if (value instanceof Boolean) {
                data.saveBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                data.saveInt(key, (Integer) value);
            } else if (value instanceof Long) {
                data.saveLong(key, (Long) value);
            } else if (value instanceof Number) {
                data.saveFloat(key, ((Number) value).floatValue());
            } else if (value != null && value != JSONObject.NULL) {
                data.saveString(key, value.toString());
            }
        }
    }

    public static void applyServer(JSONObject config) {
        ServerConfigStore.saveJson(config);
    }

    /** The channel's config that the analytics remote config last fetched (Umeng.getConfig), if any. */
    public static String getConfigValue() {
        return WCoreData.get().getString("umeng_config_json");
    }
}
