/*
 * Builds key-value stores over named SharedPreferences files by subclassing PrefsKVStore, with no
 * key prefix and direct writes.
 */
package app.collect;

import android.content.Context;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.Set;

public final class KVStoreFactory {

    /** A store over the preferences file of that name; keys are stored as given. */
    public static IKVStore create(String kvConfig, Context context, String name) {
        // The empty prefix and no-op prepareKey mean a key written here can be read by the same
        // name from the preferences file itself.
        return new PrefsKVStore(context, kvConfig, name) {
            @Override
            public String getKeyPrefix() {
                return "";
            }

            @Override
            public void prepareKey(String key) {
            }

            @Override
            public void writeInt(String key, int value) {
                // Each write opens its own editor and uses apply, so the value is visible at once
                // in this process but reaches disk later.
                prefs.edit().putInt(key, value).apply();
            }

            @Override
            public void writeLong(String key, long value) {
                prefs.edit().putLong(key, value).apply();
            }

            @Override
            public void writeString(String key, String value) {
                prefs.edit().putString(key, value).apply();
            }

            @Override
            public void writeStringSet(String key, Set<String> value) {
                prefs.edit().putStringSet(key, value).apply();
            }

            @Override
            public void writeBoolean(String key, boolean value) {
                prefs.edit().putBoolean(key, value).apply();
            }

            @Override
            public String getString(String key, String defValue) {
                // Returns defValue when the key is absent; a key holding another type throws
                // ClassCastException.
                return prefs.getString(key, defValue);
            }
        };
    }
}
