/* Stand-in for the Pangle (CSJ) GroMore ad SDK, com.bytedance.sdk.openadsdk: only the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Init always succeeds; no network. */
public final class TTAdSdk {
    static final Handler main = new Handler(Looper.getMainLooper());
    private static final TTAdManager manager = new TTAdManager() {
        @Override
        public String getSDKVersion() {
            // A fixed text, where the SDK gives its real version.
            return "stand-in";
        }

        @Override
        public TTAdNative createAdNative(Context context) {
            return new StandInAdNative(context);
        }
    };

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean init(Context context, TTAdConfig config) {
        // The config is ignored and the answer is always true; the SDK really initialises.
        return true;
    }

    public static void start(Callback callback) {
        // Always success, posted to the main thread; the SDK can call fail.
        main.post(callback::success);
    }

    public static void updateAdConfig(TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
