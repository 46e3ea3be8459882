/*
 * Builds a fresh HashMap of one or two entries on each call, which the caller may change.
 */
package util;

import java.util.HashMap;
import java.util.Map;

/** New mutable maps holding the given entries. */
public final class Maps {

    public static Map<String, Object> of(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * If key2 equals key1, the second put replaces the first and leaves one entry.
     */
    public static HashMap<String, Object> of(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
