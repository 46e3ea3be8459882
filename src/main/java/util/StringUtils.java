/*
 * Null-tolerant text checks plus small string helpers: empty means no characters, while blank also
 * covers text that is only whitespace once trimmed.
 */
package util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        // trim drops characters up to U+0020, so text made only of spaces and tabs counts as
        // blank.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean hasText(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    /** A device id is usable when it holds something other than zeros, dashes and blanks. */
    public static boolean isValidId(String id) {
        // For example, "00-00 0" loses its zeros and dash, leaving " ", which trims to empty and
        // is rejected, while "0a-0" leaves "a" and passes.
        return id != null && !id.replace("0", "").replace("-", "").trim().isEmpty();
    }

    public static String readFile(String dir, String name) throws IOException {
        // Reads the whole file as UTF-8; a missing or unreadable file throws IOException.
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** The value's class name followed by the text. */
    public static String prefixClassName(Object value, String text) {
        // value must not be null, since getClass is called on it.
        return value.getClass().getName() + text;
    }
}
