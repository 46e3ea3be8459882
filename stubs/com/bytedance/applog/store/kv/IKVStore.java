// Stand-in for the ByteDance AppLog SDK's key-value store interface
// (com.bytedance.applog.store.kv.IKVStore): the members app/collect calls.
package com.bytedance.applog.store.kv;

import java.util.Map;
import java.util.Set;

public interface IKVStore {
    IKVStore clear();

    boolean contains(String key);

    Map<String, ?> getAll();

    String getString(String key, String defValue);

    IKVStore putBoolean(String key, boolean value);

    IKVStore putInt(String key, int value);

    IKVStore putLong(String key, long value);

    IKVStore putString(String key, String value);

    IKVStore putStringSet(String key, Set<String> value);

    IKVStore remove(String key);
}
