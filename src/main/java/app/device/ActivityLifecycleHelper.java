package app.device;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Observers of the user's data (balances, counters, ad views): each registered one is told when
 * that data has changed, so screens and views can show the new values.
 */
public final class ActivityLifecycleHelper {

    public static final ActivityLifecycleHelper INSTANCE = new ActivityLifecycleHelper();

    public static final List<ObserverCallback> observers = new CopyOnWriteArrayList<>();

    public interface ObserverCallback {
        void onDataChanged(int type);
    }

    public static void register(ObserverCallback callback) {
        observers.add(callback);
    }

    /** Tells every observer that the data of the given type has changed; call on the main thread. */
    public static void notifyDataChanged(int type) {
        for (ObserverCallback callback : observers) {
            callback.onDataChanged(type);
        }
    }
}
