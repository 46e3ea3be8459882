// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV), whose native library does not load on the JVM.
// Each instance keeps its values in memory, one instance per root folder and id, with only the members the app calls.
package com.tencent.mmkv;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String root = "";
    private final Map<String, Object> values = new HashMap<>();

    public static String initialize(Context context, String rootDir) {
        root = rootDir;
        return rootDir;
    }

    public static synchronized MMKV mmkvWithID(String id) {
        MMKV mmkv = instances.get(root + "/" + id);
        if (mmkv == null) {
            mmkv = new MMKV();
            instances.put(root + "/" + id, mmkv);
        }
        return mmkv;
    }

    public synchronized void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public synchronized void putFloat(String key, float value) {
        values.put(key, value);
    }

    public synchronized void putInt(String key, int value) {
        values.put(key, value);
    }

    public synchronized void putLong(String key, long value) {
        values.put(key, value);
    }

    public synchronized void putString(String key, String value) {
        values.put(key, value);
    }

    /** Values are written at once, so there is nothing left to flush. */
    public void apply() {
    }

    public synchronized void clearAll() {
        values.clear();
    }

    public synchronized boolean getBoolean(String key, boolean def) {
        Object value = values.get(key);
        return value == null ? def : (Boolean) value;
    }

    public synchronized float getFloat(String key, float def) {
        Object value = values.get(key);
        return value == null ? def : (Float) value;
    }

    public synchronized int getInt(String key, int def) {
        Object value = values.get(key);
        return value == null ? def : (Integer) value;
    }

    public synchronized long getLong(String key, long def) {
        Object value = values.get(key);
        return value == null ? def : (Long) value;
    }

    public synchronized String getString(String key, String def) {
        Object value = values.get(key);
        return value == null ? def : (String) value;
    }
}
