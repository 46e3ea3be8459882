package app.collect;

import com.bytedance.applog.store.kv.IKVStore;

import util.StringUtils;

/** Keeps a copy of an id in a second store, so that the id stays the same when its source changes. */
public final class IdSyncer {
    public IKVStore copies;

    /** The copy wins when it holds a valid id; otherwise the given id (current, else stored) becomes the copy. */
    public String sync(String stored, String current, Callback callback) {
        String copy = callback.read();
        if (StringUtils.isValidId(copy)) {
            return copy;
        }
        String id = current != null ? current : stored;
        callback.write(id);
        return id;
    }

    public interface Callback {
        String read();

        void write(String id);
    }
}
