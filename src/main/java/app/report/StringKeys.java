/*
 * Static string helpers; every two-argument lookup forwards to decode, which ignores its key, so
 * they differ only in name.
 */
package app.report;

/**
 * The app's one lookup of its hidden strings. Nothing is decoded here: each lookup hands back
 * the text it is given.
 */
public final class StringKeys {

    public static String decode(String data, String key) {
        return data;
    }

    public static String decode(String data) {
        return data;
    }

    public static String get(String data, String key) {
        return decode(data, key);
    }

    public static String decrypt(String data, String key) {
        return decode(data, key);
    }

    public static String pick(String data, String key) {
        return decode(data, key);
    }

    public static String resolve(String data, String key) {
        return decode(data, key);
    }

    public static String lookup(String data, String key) {
        return decode(data, key);
    }

    public static String text(String data, String key) {
        return decode(data, key);
    }

    public static String getText(String data, String key) {
        return decode(data, key);
    }

    public static String join(String first, String second) {
        return first + second;
    }

    /**
     * Counts from 1 at the end: for "abc", index 1 gives 'c' and 3 gives 'a'; index 0 or one above
     * the length throws StringIndexOutOfBoundsException.
     */
    public static char charFromEnd(String text, int index) {
        return text.charAt(text.length() - index);
    }

    /**
     * String.valueOf turns null into the text "null" instead of throwing.
     */
    public static String toDisplayString(Object value) {
        return String.valueOf(value);
    }

    /**
     * Throws a NullPointerException whose message is the given name.
     */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void logException(Throwable e) {
        logging.Logger2.logException(e);
    }
}
