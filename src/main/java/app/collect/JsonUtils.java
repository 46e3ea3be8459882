/*
 * putSafely writes one key into a JSON object, printing and dropping any JSONException, so the
 * caller goes on without that key.
 */
package app.collect;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    public IdProvider idProvider;

    public static void putSafely(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
