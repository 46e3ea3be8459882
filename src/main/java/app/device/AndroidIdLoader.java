/*
 * Reads the device's ANDROID_ID from secure settings on each load call; PrefsUtils.getOrLoad uses
 * it so the value is read once.
 */
package app.device;

import android.content.Context;
import android.provider.Settings;

public final class AndroidIdLoader {
    public final Context context;

    public AndroidIdLoader(Context context) {
        this.context = context;
    }

    public String load() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
