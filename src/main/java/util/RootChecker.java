/*
 * Reports a device as rooted from its build tags, then by looking for an su file in each listed
 * directory, stopping at the first hit.
 */
package util;

import android.os.Build;

import java.io.File;

public final class RootChecker {
    /**
     * Each entry ends in a slash, so appending su gives a full path such as /sbin/su.
     */
    private static final String[] SU_DIRS = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
            "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/su/bin/"};

    /** A test-keys build or an su binary on the device. */
    public static boolean isRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String dir : SU_DIRS) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
