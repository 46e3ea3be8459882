/*
 * Application class that checks the app, decodes a bundled configuration and tracks live
 * activities. attachBaseContext stores the singleton, gives WebView a per-process data directory,
 * and resets a WebView lock file held by another process. It then runs initConfig, which decrypts
 * and Base64-decodes a resource string and saves and applies it as local and server configuration.
 * onCreate starts the ad SDK and registers lifecycle callbacks. These keep the activity list,
 * detect returns from background, show a forced-logout prompt and add a close overlay to some
 * rewarded-video screens.
 */
package app.ad;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.ForceLogoutHelper;
import app.codec.Base64Codec;
import app.config.RemoteConfig;
import app.crypto.CryptoUtils;
import app.init.SdkInitializer;
import logging.Logger2;
import app.report.StringKeys;
import app.sdk.AdSdkManager;
import app.store.ConfigSource;
import app.system.OsUtils;
import app.thread.DismissDialogRunnable;
import app.device.AppHandlers;
import app.device.ProcessNameUtils;
import util.StringUtils;
import app.util.ToastUtils;

import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.main.HomeActivity;
import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.wnesdk.WNESdk;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public class MainApplication extends Application {
    /**
     * Assigned first thing in attachBaseContext, so it is set before initConfig and onCreate run.
     */
    public static MainApplication instance;
    /**
     * Set once in the static initializer and used as the log tag in initConfig.
     */
    public static final String configKey;
    /**
     * Filled and emptied by the lifecycle callbacks registered in onCreate: added on create,
     * removed on destroy. finishActivities walks it.
     */
    public final ArrayList<Activity> activities = new ArrayList<>();

    static {
        // The decoded value is discarded here.
        StringKeys.decode("", "");
        configKey = StringKeys.decode("", "");
    }

    /** Closes every screen and starts the app over from its launcher. */
    public final void reset() {
        finishActivities();
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // removes whatever task was left behind.
        startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public final void finishActivities() {
        try {
            // finish() only asks for destruction, and the list entry is removed later in
            // onActivityDestroyed, so the list does not change during this loop. An exception
            // stops the loop, leaving the remaining activities unfinished.
            Iterator<Activity> it = this.activities.iterator();
            while (it.hasNext()) {
                it.next().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        instance = this;
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 28 each non-main process must give WebView its own data directory suffix, or it
        // cannot share WebView storage with the main process.
        if (sdkInt >= 28) {
            String processName = Application.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        if (sdkInt >= 28) {
            try {
                // A HashSet has no fixed iteration order, so the first existing path found below
                // depends on the set and not on the order the paths were added.
                HashSet<String> paths = new HashSet<>();
                String dataDir = context.getDataDir().getAbsolutePath();
                String processName = ProcessNameUtils.getProcessName(context);
                if (!TextUtils.equals(context.getPackageName(), processName)) {
                    // An empty process name falls back to the package name, so the suffix and
                    // candidate paths are never built from an empty name.
                    if (TextUtils.isEmpty(processName)) {
                        processName = context.getPackageName();
                    }
                    WebView.setDataDirectorySuffix(processName);
                    String suffix = "" + processName;
                    paths.add(dataDir + "" + suffix + "");
                    // Android Q and later get extra candidate paths added to the same set.
                    if (OsUtils.isAndroidQOrLater()) {
                        paths.add(dataDir + "" + suffix + "");
                    }
                } else {
                    String suffix = "" + processName;
                    paths.add(dataDir + "");
                    paths.add(dataDir + "" + suffix + "");
                    if (OsUtils.isAndroidQOrLater()) {
                        paths.add(dataDir + "");
                        paths.add(dataDir + "" + suffix + "");
                    }
                }
                // Only the first existing path is checked
                File lockFile = null;
                // Only the first candidate that exists on disk is used; the others are not
                // checked.
                for (String path : paths) {
                    File file = new File(path);
                    if (file.exists()) {
                        lockFile = file;
                        break;
                    }
                }
                if (lockFile != null) {
                    // If another process holds the lock, the file is deleted and recreated
                    try {
                        // tryLock returns null when another process holds the lock. When it
                        // succeeds the lock is released at once, because this is only a test.
                        FileLock lock = new RandomAccessFile(lockFile, "rw").getChannel().tryLock();
                        if (lock != null) {
                            lock.close();
                        } else {
                            // The file is recreated as an empty file only when the delete
                            // succeeded and the file is really gone.
                            boolean deleted = lockFile.delete();
                            try {
                                if (deleted && !lockFile.exists()) {
                                    lockFile.createNewFile();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        // On any error from opening or locking the file, the same
                        // delete-and-recreate step runs, provided the file still exists.
                        e.printStackTrace();
                        if (lockFile.exists() && lockFile.delete()) {
                            try {
                                if (!lockFile.exists()) {
                                    lockFile.createNewFile();
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // initConfig runs here, before onCreate, so configuration is stored before the SDK starts.
        initConfig();
    }

    public final void initConfig() {
        // The store is initialised first, because every later step reads from it or writes to it.
        WCoreData.get().init(this);
        // The package-name message is logged whether or not verification passed. On failure the
        // process exits before any configuration is decoded.
        boolean verified = WNESdk.getInstance().verify();
        String message = StringKeys.decode("", "") + getPackageName();
        Logger2.log(configKey, message);
        if (!verified) {
            System.exit(0);
        }
        // The key is characters 8 to 23 of the client id, 16 in all. A client id shorter than 24
        // characters makes substring throw.
        String encoded = CryptoUtils.decrypt(getResources().getString(R.string.w_string_cofig), getString(R.string.w_string_client_id).substring(8, 24));
        byte[] decodeTable = Base64Codec.decodeTable;
        // Keep only Base64 alphabet characters and padding
        StringBuffer buffer = new StringBuffer();
        int length = encoded.length();
        for (int i = 0; i < length; i++) {
            byte value = (byte) encoded.charAt(i);
            if (value == 61 || value >= 0 && value < 128 && decodeTable[value] != -1) {
                buffer.append(encoded.charAt(i));
            }
        }
        String clean = buffer.toString();
        // Three output bytes per four characters, less the padding. For 12 characters this gives
        // (12/4-1)*3+1 = 7 with two pads, 8 with one and 9 with none.
        byte[] bytes = new byte[StringKeys.charFromEnd(clean, 2) == '=' ? (clean.length() / 4 - 1) * 3 + 1
                : StringKeys.charFromEnd(clean, 1) == '=' ? (clean.length() / 4 - 1) * 3 + 2 : clean.length() / 4 * 3];
        int in = 0;
        int out = 0;
        // Decode every quartet except the last one
        while (in < clean.length() - 4) {
            byte b1 = decodeTable[clean.charAt(in)];
            byte b2 = decodeTable[clean.charAt(in + 1)];
            byte b3 = decodeTable[clean.charAt(in + 2)];
            byte b4 = decodeTable[clean.charAt(in + 3)];
            // Each quartet of 6-bit values packs into three bytes. For example, 19, 22, 5, 46 give
            // (76|1)=77, (352|1)&255=97 and (46|320)&255=110.
            bytes[out] = (byte) (b1 << 2 | b2 >> 4);
            bytes[out + 1] = (byte) (b2 << 4 | b3 >> 2);
            bytes[out + 2] = (byte) (b4 | b3 << 6);
            in += 4;
            out += 3;
        }
        // The last quartet, depending on its padding
        if (StringKeys.charFromEnd(clean, 2) == '=') {
            byte b1 = decodeTable[StringKeys.charFromEnd(clean, 4)];
            byte b2 = decodeTable[StringKeys.charFromEnd(clean, 3)];
            bytes[bytes.length - 1] = (byte) (b2 >> 4 | b1 << 2);
        } else if (StringKeys.charFromEnd(clean, 1) == '=') {
            byte b1 = decodeTable[StringKeys.charFromEnd(clean, 4)];
            byte b2 = decodeTable[StringKeys.charFromEnd(clean, 3)];
            byte b3 = decodeTable[StringKeys.charFromEnd(clean, 2)];
            bytes[bytes.length - 2] = (byte) (b1 << 2 | b2 >> 4);
            bytes[bytes.length - 1] = (byte) (b3 >> 2 | b2 << 4);
        } else {
            byte b1 = decodeTable[StringKeys.charFromEnd(clean, 4)];
            byte b2 = decodeTable[StringKeys.charFromEnd(clean, 3)];
            byte b3 = decodeTable[StringKeys.charFromEnd(clean, 2)];
            byte b4 = decodeTable[StringKeys.charFromEnd(clean, 1)];
            bytes[bytes.length - 3] = (byte) (b1 << 2 | b2 >> 4);
            bytes[bytes.length - 2] = (byte) (b2 << 4 | b3 >> 2);
            bytes[bytes.length - 1] = (byte) (b4 | b3 << 6);
        }
        // The bytes are read with Android's default charset, UTF-8.
        String config = new String(bytes);
        ConfigSource configSource = ConfigSource.instance;
        try {
            // The decoded text is stored as the local configuration before it is parsed, so it is
            // saved even when the JSON is invalid.
            WCoreData.get().saveString("config_json_local", config);
            JSONObject object = new JSONObject(config);
            RemoteConfig.applyLocal(object);
            // A zero update timestamp means the stored server configuration is not used: the
            // bundled one is saved as server configuration and applied too.
            if (WCoreData.get().getLong("config_update_timestamp") == 0L) {
                WCoreData.get().saveString("config_json_server", config);
                RemoteConfig.applyServer(object);
            } else {
                String serverConfig = WCoreData.get().getString("config_json_server");
                // Otherwise the stored server configuration is applied only when it is non-empty
                // and passes the start and end checks.
                if (!StringUtils.isEmpty(serverConfig) && serverConfig.startsWith("") && serverConfig.endsWith("")) {
                    RemoteConfig.applyServer(new JSONObject(serverConfig));
                }
            }
        } catch (Exception e) {
            // A parse error skips the server step and logs the raw text. The channel-id steps
            // below still run.
            e.printStackTrace();
            Logger2.log("WCoreDataHandler", "".concat(config));
        }
        String resourceValue = getResources().getString(R.string.w_string_channel_id);
        // The same channel id from resources is saved under two keys.
        WCoreData.get().saveString(StringKeys.decode("", ""), resourceValue);
        WCoreData.get().saveString(StringKeys.decode("", ""), resourceValue);
        String configValue = RemoteConfig.getConfigValue();
        // The configuration value is stored only when it is non-empty, so an empty value never
        // overwrites a stored one.
        if (!StringUtils.isEmpty(configValue)) {
            WCoreData.get().saveString(StringKeys.decode("", ""), configValue);
        }
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // preInit runs before SdkInitializer.init. A failure in init is printed, and the lifecycle
        // callbacks are still registered.
        AdSdkManager.getInstance().preInit(this);
        try {
            SdkInitializer.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts started activities so that leaving and returning to the foreground can be
            // told apart from switching between screens.
            public int startedCount;
            public boolean inBackground;

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                MainApplication.this.activities.add(activity);
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStarted(@NonNull Activity activity) {
                this.startedCount++;
                // inBackground starts false, so a cold start never triggers this. For example:
                // start A (count 1), stop A (count 0, background), start A again (count 1, back
                // from background).
                if (this.startedCount == 1 && this.inBackground) {
                    this.inBackground = false;
                    // The splash screen is relaunched with a boolean extra only when the stored
                    // flag is set and a home screen instance exists.
                    if (WCoreData.get().getBoolean(StringKeys.decode("", "")) && HomeActivity.instance != null) {
                        activity.startActivity(new Intent(activity, SplashActivity.class).putExtra(StringKeys.decode("", ""), true));
                    }
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityResumed(@NonNull Activity activity) {
                // This check runs on every resume, so the logout prompt comes back on each screen
                // while the flag stays set.
                if (WCoreData.get().getBoolean(StringKeys.decode("", ""))) {
                    ForceLogoutHelper.show(activity, new ForceLogoutHelper.Callback() {

                        @Override // app.account.ForceLogoutHelper.Callback
                        public void onLogout() {
                            activity.finish();
                            MainApplication.this.finishActivities();
                            System.exit(0);
                        }
                    });
                }
                // A one-shot flag: the first resumed activity after it is set clears it, and later
                // resumes skip this block.
                if (WCoreData.initializing) {
                    WCoreData.initializing = false;
                    if (WCoreData.getInstance().getBooleanOrDefault("show_reward_hint", true)) {
                        Handler handler = AppHandlers.handler;
                        // Matches the resumed activity's canonical class name against a fixed list
                        // of rewarded-video activity names. The first three are compared ignoring
                        // case, and the last two exactly.
                        if (activity != null && ("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity".equalsIgnoreCase(activity.getClass().getCanonicalName()) || "".equalsIgnoreCase(activity.getClass().getCanonicalName()) || "com.kwad.sdk.api.proxy.app.KsRewardVideoActivity".equalsIgnoreCase(activity.getClass().getCanonicalName()) || "com.baidu.mobads.sdk.api.MobRewardVideoActivity".equals(activity.getClass().getCanonicalName()) || "com.bytedance.sdk.openadsdk.core.component.reward.activity.TTRewardVideoActivity".equals(activity.getClass().getCanonicalName()))) {
                            View inflate = View.inflate(activity, R.layout.hint, null);
                            // Width and height of -1 are MATCH_PARENT, so the hint layout covers
                            // the whole ad screen.
                            activity.addContentView(inflate, new RelativeLayout.LayoutParams(-1, -1));
                            ImageView viewById = inflate.findViewById(R.id.closeAD);
                            WCoreData instance = WCoreData.get();
                            // The close button shows when show_my_close (default true) holds and
                            // any of the listed flags is set or fewer rewarded videos were counted
                            // than the threshold (default 15). For example, 3 shown with threshold
                            // 15 means visible; 15 shown means hidden unless another flag is set.
                            if (instance.getBooleanOrDefault("show_my_close", true) && (instance.getBooleanOrDefault("promotion_show_my_close", false) || instance.getBoolean("app_store_review") || instance.isAdSuppressed() || instance.getBoolean("oaid_review") || instance.getBoolean("android_id_review") || instance.getAdCount(AdType.REWARDED_VIDEO) < instance.getIntOrDefault("show_my_close_rewarded_video_num", 15))) {
                                viewById.setVisibility(View.VISIBLE);
                            } else {
                                viewById.setVisibility(View.GONE);
                            }
                            // Whether the button is visible or hidden, a click opens the
                            // full-screen reminder dialog for this activity.
                            viewById.setOnClickListener(new FullScreenDialogClickListener(activity));
                            try {
                                // When enabled, a transparent dialog that cannot be cancelled sits
                                // over the screen and is dismissed 1500 ms later on the main
                                // handler.
                                if (WCoreData.get().getBooleanOrDefault("enabled_rewarded_video_mask", false)) {
                                    Dialog dialog = new Dialog(activity, com.dravator.sdk.base.R.style.WDialogTransparent);
                                    dialog.setCancelable(false);
                                    dialog.show();
                                    AppHandlers.handler.postDelayed(new DismissDialogRunnable(dialog), 1500);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStopped(@NonNull Activity activity) {
                this.startedCount--;
                // The <= test also covers a count that went below zero, and inBackground ensures
                // the switch to background happens once per stop.
                if (this.startedCount <= 0 && !this.inBackground) {
                    this.inBackground = true;
                    WCoreData.get().getBoolean(StringKeys.decode("", ""));
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removing destroyed activities stops the list from holding them and stops
                // finishActivities from touching them.
                MainApplication.this.activities.remove(activity);
            }
        });
    }
}
