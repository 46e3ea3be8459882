/*
 * Logs errors at error level, joining the tag list with commas into one tag, so [net, auth]
 * becomes net,auth.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public final class Logger {
    public static final Logger DEFAULT = new Logger();

    public static Logger getDefault() {
        return DEFAULT;
    }

    public void error(List<String> tags, String msg, Throwable e) {
        Log.e(TextUtils.join(",", tags), msg, e);
    }
}
