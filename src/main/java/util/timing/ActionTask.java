package util.timing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.concurrent.Task;

public final class ActionTask extends Task {
    public final Function0<Unit> action;
    
    /**
     * Runs the action only for its effect. The result is always -1: it does not run again.
     */
    @Override
    public final long runOnce() {
        action.invoke();
        return -1L;
    }
    
    public ActionTask(String name, boolean cancelable, Function0<Unit> action) {
        super(name, cancelable);
        this.action = action;
    }
}
