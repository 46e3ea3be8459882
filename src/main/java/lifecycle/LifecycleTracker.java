/*
 * A singleton that forwards screen resume and pause to the Umeng singleton, passing the context
 * through unchanged.
 */
package lifecycle;

import android.content.Context;

import com.dravator.app.sdk.Umeng;

/** Tells the analytics SDK which screen is showing. */
public final class LifecycleTracker {
    private static final LifecycleTracker instance = new LifecycleTracker();

    public static LifecycleTracker getInstance() {
        return instance;
    }

    public void onResume(Context context) {
        Umeng.get().onResume(context);
    }

    public void onPause(Context context) {
        Umeng.get().onPause(context);
    }
}
