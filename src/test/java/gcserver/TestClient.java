package gcserver;

import com.elrerex.cgjnz.app.ui.activity.splash.AppDriver;

import java.util.function.BooleanSupplier;

/** For tests: the stand-in server on 127.0.0.1 that knows the bundled client, and a wait. */
public final class TestClient {
    /** Starts the server (the base URL is the system property), with no dialog left from an earlier test. */
    public static GcStubServer start() throws Exception {
        AppDriver.clearState();
        return AppDriver.startServer(0);
    }

    public static void stop(GcStubServer server) {
        server.stop();
        System.clearProperty("gcapi.base_url");
    }

    /** Runs the main thread and the app's background work until the condition holds (false after 10 s). */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        return AppDriver.runUntil(condition, 10_000);
    }
}
