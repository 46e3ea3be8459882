package util.timing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionMeasurement extends Measurement {
    public final Function0<Unit> action;
    
    /**
     * Runs the action only for its effect. The result is always -1, never a measurement.
     */
    @Override
    public final long measure() {
        action.invoke();
        return -1L;
    }
    
    public ActionMeasurement(String name, boolean required, Function0<Unit> action) {
        super(name, required);
        this.action = action;
    }
}
