package store;

import com.dravator.common.data.WCoreData;

import org.json.JSONObject;

import app.config.RemoteConfig;

/** Keeps the server's config and applies its flat values to WCoreData. */
public final class ServerConfigStore {

    public static void saveJson(JSONObject config) {
        WCoreData.get().saveString("config_json_server", config.toString());
        RemoteConfig.applyLocal(config);
    }
}
