package app.collect;

/** A value that ValueHolder can hold. */
public interface BaseInfo {
}
