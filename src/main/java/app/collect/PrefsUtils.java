/*
 * Caches system values in the private system_values preferences file: getOrLoad returns a stored
 * value, or else runs the loader and stores its result.
 */
package app.collect;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.AndroidIdLoader;

/** Keeps values read from the system, so that each is read only once. */
public final class PrefsUtils {
    public static PrefsUtils instance;
    public final SharedPreferences prefs;

    public PrefsUtils(Context context) {
        prefs = getPreferences(context, "system_values");
    }

    public static synchronized PrefsUtils getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold on to an activity.
            instance = new PrefsUtils(context.getApplicationContext());
        }
        return instance;
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getOrLoad(String key, AndroidIdLoader loader) {
        if (prefs.contains(key)) {
            return prefs.getString(key, null);
        }
        String value = loader.load();
        // A null from the loader removes the key instead of storing it, so the loader runs again
        // on the next call.
        prefs.edit().putString(key, value).apply();
        return value;
    }
}
