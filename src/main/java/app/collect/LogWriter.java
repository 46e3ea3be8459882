/*
 * One call per entry; the list is untyped, so its element type is left to the implementer.
 */
package app.collect;

import java.util.ArrayList;

public interface LogWriter {
    void write(LogSource source, LogEntry entry, ArrayList written);
}
