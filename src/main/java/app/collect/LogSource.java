package app.collect;

/** Where flushed LogBuffer entries come from; handed on to the LogWriter. */
public interface LogSource {
}
