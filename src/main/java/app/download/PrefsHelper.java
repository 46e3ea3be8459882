/*
 * Lazily creates one shared PrefsHelper with no state. Callers use getInstance only to make sure
 * it exists.
 */
package app.download;

public final class PrefsHelper {
    public static PrefsHelper instance;

    public static PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper();
        }
        return instance;
    }
}
