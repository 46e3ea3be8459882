package app.log;

import android.util.Log;

public final class LogStore {
    public static LogStore instance;

    public static LogStore getInstance() {
        if (instance == null) {
            instance = new LogStore();
        }
        return instance;
    }

    /** Level 0 is info; any other level is an error. */
    public void log(String msg, int level) {
        Log.println(level == 0 ? Log.INFO : Log.ERROR, "LogStore", msg);
    }
}
