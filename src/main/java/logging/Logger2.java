/*
 * Debug output depends on the static debug flag: log and debug write Log.d only while it is true.
 * logException always writes Log.e with the stack trace.
 */
package logging;

import android.util.Log;

/** The app's log: debug output only while debugging is on. */
public final class Logger2 {
    public static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void log(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into "null", so a null is never passed to Log.d.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void logException(Throwable e) {
        // Exceptions without a message are logged as "null", still followed by their stack trace.
        Log.e("Logger2", String.valueOf(e.getMessage()), e);
    }
}
