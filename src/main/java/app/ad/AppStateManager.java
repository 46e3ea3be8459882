/*
 * Keeps one lazily created AppStateManager for the whole process. handleEvent plays the default
 * sound when a callback is attached and the event equals a decoded key.
 */
package app.ad;

import app.report.StringKeys;
import app.sound.SoundPlayer;

public final class AppStateManager {
    public static AppStateManager instance;
    public Callback callback;

    public interface Callback {
    }

    /**
     * The first call creates the instance under the class lock, and every later call returns that
     * same object.
     */
    public static synchronized AppStateManager getInstance() {
        AppStateManager appStateManager;
        synchronized (AppStateManager.class) {
            if (instance == null) {
                synchronized (AppStateManager.class) {
                    instance = new AppStateManager();
                }
            }
            appStateManager = instance;
        }
        return appStateManager;
    }

    public final void handleEvent(String event) {
        if (this.callback != null && StringKeys.decode("", "").equals(event)) {
            SoundPlayer.playDefaultSound();
        }
    }
}
