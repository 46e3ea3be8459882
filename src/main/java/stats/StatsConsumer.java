package stats;

import app.device.ActivityLifecycleHelper;

import io.reactivex.rxjava3.functions.Consumer;

/** Tells the views that show the user's data that the balances were fetched again. */
public final class StatsConsumer implements Consumer<Object> {
    @Override
    public void accept(Object o) {
        ActivityLifecycleHelper.notifyDataChanged(0);
    }
}
