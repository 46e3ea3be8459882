/*
 * Static wrappers, each around one Android framework call used by download code: building a
 * notification channel with a fixed id, registering an exported broadcast receiver with a
 * permission and handler, seeking a media player, and a serial read. The methods share no state
 * and can be called in any order.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;

import com.bytedance.pangle.receiver.BroadcastReceiverProxy;

public final class DownloadCompat {

    public static void stub() {
    }

    public static NotificationChannel createDownloadChannel() {
        // The id and name are fixed, so every call yields an equal channel, and it only takes
        // effect once passed to NotificationManager.createNotificationChannel.
        return new NotificationChannel("111111", "channel_appdownloader", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Context.registerReceiver(receiver, filter, permission, scheduler, RECEIVER_EXPORTED).
     */
    public static Intent registerDownloadReceiver(Context context, BroadcastReceiverProxy receiver,
                                                  IntentFilter filter, String permission, Handler handler) {
        return context.registerReceiver(receiver, filter, permission, handler, Context.RECEIVER_EXPORTED);
    }

    public static void seekMediaPlayer(MediaPlayer mediaPlayer, long seekMs) {
        // SEEK_PREVIOUS_SYNC lands on the sync frame at or before seekMs, so playback may resume a
        // little earlier than asked.
        mediaPlayer.seekTo(seekMs, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }

    public static void readSerial() {
        Build.getSerial();
    }
}
