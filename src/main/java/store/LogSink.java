package store;

import com.dravator.common.data.WCoreData;

import org.json.JSONObject;

import java.util.Iterator;

/** Keeps the server's config and applies its flat values to WCoreData. */
public final class LogSink {

    public static void saveJson(JSONObject config) {
        WCoreData data = WCoreData.get();
        data.saveString("config_json_server", config.toString());
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = config.opt(key);
            if (value instanceof String) {
                data.saveString(key, (String) value);
            } else if (value instanceof Boolean) {
                data.saveBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                data.saveInt(key, (Integer) value);
            } else if (value instanceof Long) {
                data.saveLong(key, (Long) value);
            } else if (value instanceof Number) {
                data.saveFloat(key, ((Number) value).floatValue());
            }
        }
    }
}
