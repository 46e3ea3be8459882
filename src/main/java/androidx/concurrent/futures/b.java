package androidx.concurrent.futures;

import java.util.HashMap;

/** A new mutable map holding two entries. */
public final class b {

    public static HashMap<String, Object> g(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
