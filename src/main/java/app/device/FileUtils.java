/*
 * Deletes files by path, one path or a list of them, and ignores each result.
 */
package app.device;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class FileUtils {
    public static final String CHARSET_NAME = StandardCharsets.UTF_8.name();

    public static void delete(String str) {
        new File(str).delete();
    }

    public static void delete(List<String> pathList) {
        for (String item : pathList) {
            // A path that fails to delete is skipped silently, and the loop goes on with the rest
            // of the list.
            new File(item).delete();
        }
    }
}
