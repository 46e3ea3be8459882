package app.sdk;

import android.app.Application;

/**
 * The ad SDK's part of the app's start. Before the user's consent there is nothing to do: the
 * GroMore SDK may only start once the user has agreed, which AdFactory.init does from the splash.
 */
public final class AdSdkManager {
    private static final AdSdkManager instance = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return instance;
    }

    public void preInit(Application application) {
    }
}
