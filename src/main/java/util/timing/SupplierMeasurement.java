package util.timing;

import kotlin.jvm.functions.Function0;

public final class SupplierMeasurement extends Measurement {
    public final Function0<Long> supplier;
    
    /**
     * Always required. A null from the supplier throws on unboxing.
     */
    @Override
    public final long measure() {
        return supplier.invoke().longValue();
    }
    
    public SupplierMeasurement(String name, Function0<Long> supplier) {
        super(name, true);
        this.supplier = supplier;
    }
}
