package app.collect;

/**
 * Pairs a string key with a mutable value of a BaseInfo subtype.
 */
public final class ValueHolder<T extends BaseInfo> {

    public String key;

    public T value;
}
