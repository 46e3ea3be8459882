/*
 * Stand-in for kotlin-reflect's internal ConstantValue (kotlin.reflect.jvm.internal.impl.resolve.constants):
 * a constant argument of an annotation.
 */
package types.descriptor;

public abstract class ConstantValue<T> {
    public final T value;

    public ConstantValue(T value) {
        this.value = value;
    }
}
