/*
 * Marks a task as done by adding its count to an "@"-separated list stored under a key-specific
 * entry in the "TJSetting" shared preferences. onDone does nothing.
 */
package app.download;

import app.core.AppContext;

import android.content.Context;
import android.content.SharedPreferences;

public final class StateSaver implements TaskListener {
    public final int count;
    public final String key;

    public StateSaver(String key, int count) {
        this.key = key;
        this.count = count;
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final void saveState() {
        PrefsHelper.getInstance();
        Context context = AppContext.getAppContext();
        // The key is formed by a fixed prefix plus the task key, and the same key is used for the
        // read and the write.
        String str = "state_null_null_" + this.key;
        String string = context.getSharedPreferences("TJSetting", 0).getString(str, "");

        // An empty entry becomes "@5" after count 5, then "@5@9" after count 9. Repeating a count
        // appends it again.
        StringBuilder sb = new StringBuilder(string);
        sb.append("@");
        sb.append(this.count);
        String string2 = sb.toString();

        PrefsHelper.getInstance();
        Context context2 = AppContext.getAppContext();
        String str2 = "state_null_null_" + this.key;
        SharedPreferences.Editor edit = context2.getSharedPreferences("TJSetting", 0).edit();
        edit.putString(str2, string2);
        // commit writes synchronously, so the caller's thread waits until the preferences are
        // stored.
        edit.commit();
    }
}
