/*
 * Plays raw sound resources and keeps one MediaPlayer per resource id in a static map, so repeated
 * plays reuse the same player. Playback happens only when two stored boolean settings, each
 * defaulting to true, are both true.
 */
package app.sound;

import android.content.Context;
import android.media.MediaPlayer;

import app.report.StringKeys;

import com.elrerex.cgjnz.R;
import com.dravator.common.data.WCoreData;

import java.util.HashMap;

public final class SoundPlayer {
   
   /**
    * Keyed by raw resource id; no code here removes entries, so a cached player stays in the map
    * for the life of the process.
    */
   public static final HashMap<Integer, MediaPlayer> players = new HashMap<>();
   
   public static void playDefaultSound() {
      playSound(WCoreData.get().getContext(), R.raw.click_1);
   }
   
   public static void playSound(int resId) {
      Context context = WCoreData.get().getContext();
      if (WCoreData.get().getBooleanOrDefault(StringKeys.decode("", ""), true) &&
         WCoreData.get().getBooleanOrDefault(
               StringKeys.decode("", ""), true)) {
         // The first play of an id creates and caches its player; later plays call start on the
         // cached instance.
         MediaPlayer mp = players.get(resId);
         if (mp==null) {
            mp = MediaPlayer.create(context, resId);
            players.put(resId, mp);
         }
         mp.start();
      }
   }
   
   /**
    * Behaves like the one-argument overload, but new players are created with the given context
    * instead of the stored one.
    */
   public static void playSound(Context context, int resId) {
      if (WCoreData.get().getBooleanOrDefault(StringKeys.decode("", ""), true) &&
         WCoreData.get().getBooleanOrDefault(
               StringKeys.decode("", ""), true)) {
         MediaPlayer mp = players.get(resId);
         if (mp==null) {
            mp = MediaPlayer.create(context, resId);
            players.put(resId, mp);
         }
         mp.start();
      }
   }
}
