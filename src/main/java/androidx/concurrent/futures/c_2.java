package androidx.concurrent.futures;

import java.util.HashMap;
import java.util.Map;

/** Outlined helpers: a new mutable map holding one entry; a class name followed by a text. */
public final class c_2 {

    public static Map<String, Object> g(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** The value's class name followed by the text. */
    public static String c(Object value, String text) {
        return value.getClass().getName() + text;
    }
}
