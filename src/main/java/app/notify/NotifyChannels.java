/*
 * Static helpers for reading one colour component and building a minimum-importance notification
 * channel; they keep no state.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

public final class NotifyChannels {

    /** Returns Color.getComponent(0). */
    public static float getRed(Color color) {
        // Component 0 is red only in an RGB colour model such as sRGB; other models order their
        // components differently.
        return color.getComponent(0);
    }

    /** No-op. */
    public static void noOp() {
    }

    /** Creates the "upush_silence" channel with minimum importance. */
    public static NotificationChannel createSilentChannel(String name) {
        return new NotificationChannel("upush_silence", name, NotificationManager.IMPORTANCE_MIN);
    }
}
