/*
 * Static wrappers that register broadcast receivers as exported, read the IMEI of the first SIM
 * slot, and build a notification channel and an audio focus request builder. Each method is a
 * single framework call, and no state is shared between them.
 */
package app.notify;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.bytedance.pangle.receiver.BroadcastReceiverProxy;

public final class SystemCompat {

    /**
     * Context.registerReceiver(receiver, filter, RECEIVER_EXPORTED).
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiverProxy receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver. The returned
        // Intent is the current sticky broadcast that matches the filter, or null if there is
        // none.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Application.registerReceiver(receiver, filter, RECEIVER_EXPORTED).
     */
    public static void registerAppReceiver(Application application,
                                           BroadcastReceiver receiver, IntentFilter filter) {
        application.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * TelephonyManager.getImei(0).
     */
    public static String getPrimaryImei(TelephonyManager telephonyManager) {
        return telephonyManager.getImei(0);
    }

    /**
     * Creates the "upush_default" channel with default importance.
     */
    public static NotificationChannel createDefaultChannel(String name) {
        return new NotificationChannel("upush_default", name, NotificationManager.IMPORTANCE_DEFAULT);
    }
    public static AudioFocusRequest.Builder createAudioFocusBuilder() {
        // AUDIOFOCUS_GAIN_TRANSIENT asks for focus for a short time only, and the builder still
        // needs build() before the request can be passed to AudioManager.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static void hideBadge(NotificationChannel channel) {
        // This has to happen before the channel is registered, because the system ignores later
        // badge changes on an existing channel.
        channel.setShowBadge(false);
    }
}
