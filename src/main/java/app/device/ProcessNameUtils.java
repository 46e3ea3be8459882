/*
 * Finds the name of the current process and caches it in a static field. It tries four sources in
 * order and stops at the first non-empty result: the cache, Application.getProcessName on API 28
 * and later, a reflective call to ActivityThread.currentProcessName, and finally the
 * running-process list matched by pid.
 */
package app.device;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public final class ProcessNameUtils {
    public static String cachedProcessName;

    @Nullable
    public static String getProcessName(@NonNull Context context) {
        // An empty or null cache means no earlier call found a name, so every source is tried
        // again.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            cachedProcessName = Application.getProcessName();
        }

        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        Class<?> activityThreadClass = null;
        String str = null;
        try {
            // Passing false loads the class without running its static initialisers. Any failure
            // in the lookup or the call, thrown as a Throwable, leaves str null so the process
            // list is tried next.
            activityThreadClass = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method declaredMethod = activityThreadClass.getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            Object result = declaredMethod.invoke(null);
            if (result instanceof String) {
                str = (String) result;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            str = null;
        }

        // The cache is overwritten even when str is null, which then only means the last fallback
        // still has to run.
        cachedProcessName = str;
        if (!TextUtils.isEmpty(str)) {
            return cachedProcessName;
        }
        str = null;
        // With a null context, or no activity manager or process list, the method caches and
        // returns null.
        if (context != null) {
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ActivityManager.RunningAppProcessInfo next = it.next();
                        // The loop stops at the first entry whose pid equals this process's pid.
                        // If none matches, str stays null.
                        if (next.pid == myPid) {
                            str = next.processName;
                            break;
                        }
                    }
                }
            }
        }
        cachedProcessName = str;
        return str;
    }
}
