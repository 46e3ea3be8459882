package util.timing;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.concurrent.Task;

public final class SupplierTask extends Task {
    public final Function0<Long> supplier;
    
    /**
     * Always cancelable. A null from the supplier throws on unboxing.
     */
    @Override
    public final long runOnce() {
        return supplier.invoke().longValue();
    }
    
    public SupplierTask(String name, Function0<Long> supplier) {
        super(name, true);
        this.supplier = supplier;
    }
}
