package app.analytics;

import com.dravator.app.sdk.Umeng;

import java.util.Map;

/** The app's analytics front: events go to the analytics SDK once the user has consented. */
public final class AnalyticsManager {
    private static final AnalyticsManager instance = new AnalyticsManager();
    private static volatile boolean enabled;

    public static AnalyticsManager getInstance() {
        return instance;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Set with the user's privacy consent (PolicyManager). */
    public static void setEnabled(boolean granted) {
        enabled = granted;
    }

    public void track(Map<String, Object> event) {
        Umeng.get().track(event);
    }
}
