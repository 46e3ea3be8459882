package screen;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Follows the screen in front: each resumed activity attaches itself. */
public final class ScreenMonitor {
    public static final ScreenMonitor INSTANCE = new ScreenMonitor();
    public static WeakReference<Activity> attached;

    public static void attach(Activity activity) {
        attached = new WeakReference<>(activity);
    }
}
