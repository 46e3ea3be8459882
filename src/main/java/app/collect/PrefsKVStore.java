/*
 * Implements IKVStore on a SharedPreferences file chosen by name, while subclasses decide the key
 * prefix and how each type is written. Every put method calls prepareKey and then the matching
 * write hook, passing the bare key, and returns this for chaining. contains and remove prepend
 * getKeyPrefix themselves. getAll and clear act on the whole file.
 */
package app.collect;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Redirect operations to {@link SharedPreferences}.
 */
public abstract class PrefsKVStore implements IKVStore {
    public final String namespace;
    public final Context context;
    public final SharedPreferences prefs;

    public PrefsKVStore(Context context, String processedAppId, String name) {
        namespace = processedAppId;
        this.context = context;
        prefs = PrefsUtils.getPreferences(context, name);
    }

    public abstract String getKeyPrefix();

    public abstract void prepareKey(String key);

    public abstract void writeInt(String key, int value);

    public abstract void writeLong(String key, long value);

    public abstract void writeString(String key, String value);

    public abstract void writeStringSet(String key, Set<String> value);

    public abstract void writeBoolean(String key, boolean value);

    @Override
    public final IKVStore clear() {
        // This removes every entry in the preferences file, whatever its prefix. apply updates
        // memory at once and writes to disk asynchronously.
        prefs.edit().clear().apply();
        return this;
    }

    @Override
    public final boolean contains(String key) {
        // contains looks up the prefixed key, whereas the put methods hand the hooks the
        // unprefixed key.
        key = getKeyPrefix() + key;
        return prefs.contains(key);
    }

    @Override
    public final Map<String, ?> getAll() {
        // The returned map holds raw, prefixed keys for every entry in the file.
        return prefs.getAll();
    }

    @Override
    public final IKVStore putBoolean(String key, boolean value) {
        prepareKey(key);
        writeBoolean(key, value);
        return this;
    }

    @Override
    public final IKVStore putInt(String key, int value) {
        prepareKey(key);
        writeInt(key, value);
        return this;
    }

    @Override
    public final IKVStore putLong(String key, long value) {
        prepareKey(key);
        writeLong(key, value);
        return this;
    }

    @Override
    public final IKVStore putString(@NonNull String key, String value) {
        prepareKey(key);
        writeString(key, value);
        return this;
    }

    @Override
    public final IKVStore putStringSet(String key, Set<String> value) {
        prepareKey(key);
        // A null set is replaced by an empty one, so writeStringSet never receives null. For
        // example, putStringSet("k", null) passes an empty HashSet.
        if (value == null) {
            value = new HashSet<>();
        }
        writeStringSet(key, value);
        return this;
    }

    @Override
    public final IKVStore remove(@NonNull String key) {
        // The prefix is applied here as in contains, so remove("k") deletes getKeyPrefix() + "k".
        prefs.edit().remove(getKeyPrefix() + key).apply();
        return this;
    }
}
