/*
 * Singleton with no state, created on the first getInstance call.
 */
package app.log;

public final class FileLogger {
    public static FileLogger instance;

    public static FileLogger getInstance() {
        if (instance == null) {
            instance = new FileLogger();
        }
        return instance;
    }
}
