package app.device;

import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Observers of the user's data (balances, counters, ad views): each registered one is told when
 * that data has changed, so screens and views can show the new values.
 */
public final class ActivityLifecycleHelper {

    public static final ActivityLifecycleHelper INSTANCE = new ActivityLifecycleHelper();

    public static final CopyOnWriteArrayList<ObserverCallback> observers = new CopyOnWriteArrayList<>();

    public interface ObserverCallback {
        void onDataChanged(int type);
    }

    /** A view is told only while it is attached to a window: it leaves on detach and comes back on attach. */
    public static void register(ObserverCallback callback) {
        if (observers.addIfAbsent(callback) && callback instanceof View) {
            ((View) callback).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    observers.addIfAbsent(callback);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    observers.remove(callback);
                }
            });
        }
    }

    /** Tells every observer that the data of the given type has changed; call on the main thread. */
    public static void notifyDataChanged(int type) {
        for (ObserverCallback callback : observers) {
            callback.onDataChanged(type);
        }
    }
}
