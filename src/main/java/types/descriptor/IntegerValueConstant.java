/*
 * Abstract ConstantValue subtype that only forwards its initial value upward.
 */
package types.descriptor;

public abstract class IntegerValueConstant extends ConstantValue {
    public IntegerValueConstant(Object initialValue) {
        super(initialValue);
    }
}
