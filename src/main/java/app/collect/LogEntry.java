package app.collect;

/** An entry held in LogBuffer's list until it is flushed. */
public interface LogEntry {
}
