package gcserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravator.common.data.WCoreData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/** For tests: a fresh store that holds a configured client, the stand-in server on 127.0.0.1 that knows it, and a wait. */
public final class TestClient {
    /** Clears the store, configures client-1, starts its server (the base URL is the system property) and lets sounds play. */
    public static GcStubServer start() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        WCoreData data = WCoreData.get();
        data.init(RuntimeEnvironment.getApplication());
        data.store.mmkv.clearAll();
        data.saveString("client_id", "client-1");
        data.saveString("client_secret", "secret-1");
        data.saveString("channel_id", "test");
        GcStubServer server = new GcStubServer("client-1", "secret-1");
        System.setProperty("gcapi.base_url", "http://127.0.0.1:" + server.start(0) + "/");
        return server;
    }

    public static void stop(GcStubServer server) {
        server.stop();
        System.clearProperty("gcapi.base_url");
    }

    /** Runs the main thread and the app's background work until the condition holds (false after 10 s). */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
