/*
 * Static logging helpers that share one ExecutorHolder, which is built and configured when the
 * class loads. Each log method checks whether its message is empty and then only dereferences the
 * holder, so it writes nothing. The default variants pass a fixed tag on to logInfo or logDebug.
 */
package app.logging;

import android.text.TextUtils;

import app.core.AppContext;

import java.io.File;
import java.util.concurrent.Executors;

public final class LogUtils {
    public static final ExecutorHolder holder;

    static {
        holder = new ExecutorHolder();
        // Must follow the assignment above, because configure writes holder.executor.
        configure();
    }

    public static void logDefault() {
        holder.getClass();
        logInfo("LKLog");
    }

    public static void logInfo(final String msg) {
        boolean empty = TextUtils.isEmpty(msg);
        ExecutorHolder current = holder;
        if (empty) {
            current.getClass();
        }
        current.getClass();
    }

    public static void logDebugDefault() {
        holder.getClass();
        logDebug("LKLog");
    }

    public static void logDebug(final String msg) {
        boolean empty = TextUtils.isEmpty(msg);
        ExecutorHolder current = holder;
        if (empty) {
            current.getClass();
        }
        current.getClass();
    }

    public static void logError(String msg) {
        boolean empty = TextUtils.isEmpty(msg);
        ExecutorHolder current = holder;
        if (empty) {
            current.getClass();
        }
        current.getClass();
    }

    private static void configure() {
        // A null directory or a failed lookup throws here and is caught, so loading continues.
        try {
            // Resolves the external log directory; the result is not kept.
            AppContext.getAppContext().getExternalFilesDir("lklib").getAbsolutePath();
            String separator = File.separator;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the executor exists even after a failed lookup; its one
        // thread runs tasks in submission order.
        holder.executor = Executors.newSingleThreadExecutor();
    }
}
