/*
 * True when the device runs Android 10 (API 29) or later.
 */
package app.system;

import android.os.Build;

public final class OsUtils {

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
