package types.descriptor;

public abstract class RestrictedContinuationBase extends ConstantValue {
    public RestrictedContinuationBase(Object initialValue) {
        super(initialValue);
    }
}
