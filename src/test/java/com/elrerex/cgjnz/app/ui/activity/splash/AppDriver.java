package com.elrerex.cgjnz.app.ui.activity.splash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.main.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import app.dialog.ActionDialogHelper;
import app.dialog.DisagreeDialogHolder;
import app.dialog.ErrorDialog;
import app.dialog.SplashDialog;
import gcserver.GcStubServer;

/** Runs the app as a user would: opens its launcher, then each screen it starts, and taps its dialogs. */
public final class AppDriver {
    /** The stand-in server's client: the one in the bundled config (res/values/strings.xml). */
    static final String CLIENT_ID = "cgjnz-local-client-000001";
    static final String CLIENT_SECRET = "cgjnz-local-secret-000001";

    final Application app = RuntimeEnvironment.getApplication();
    public ActivityController<? extends Activity> controller;
    /** Print each dialog answered (the start command does). */
    boolean printing;

    /** No dialog left from an earlier test in this JVM (each test's store is new, as on a fresh install); the sounds play. */
    public static void clearState() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ActionDialogHelper.dialog = null;
        DisagreeDialogHolder.dialog = null;
        ErrorDialog.getInstance().dialog = null;
        SplashDialog.splashDialog = null;
    }

    public static GcStubServer startServer(int port) throws Exception {
        GcStubServer server = new GcStubServer(CLIENT_ID, CLIENT_SECRET);
        System.setProperty("gcapi.base_url", "http://127.0.0.1:" + server.start(port) + "/");
        return server;
    }

    public Activity launch() {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (controller != null) {
                controller.pause().stop();
                if (controller.get().isFinishing()) {
                    controller.destroy();
                }
            }
            controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main thread and the app's background work run until the condition holds (false after the timeout). */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The next screen the app started, once it starts one. */
    public Intent nextScreen(long timeoutMillis) throws InterruptedException {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, timeoutMillis);
        return next[0];
    }

    public static boolean showing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public void agreeToTerms() {
        ActionDialogHelper.dialog.findViewById(R.id._TextViewAgree).performClick();
    }

    /** Goes on from consent to the screen after the splash, tapping "Retry" whenever the error dialog asks. */
    public Intent passSplash(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            runUntil(() -> showing(ErrorDialog.getInstance().dialog) || shadowOf(app).peekNextStartedActivity() != null,
                    end - System.currentTimeMillis());
            if (showing(ErrorDialog.getInstance().dialog)) {
                if (printing) {
                    System.out.println("dialog: error (retry)");
                }
                Thread.sleep(1100); // a second tap on the same button within a second is ignored
                ErrorDialog.getInstance().dialog.findViewById(R.id.txtbtn_2).performClick();
            } else {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        return next;
    }

    /** From the launcher through consent and the splash to Home, as a new user goes. */
    public HomeActivity home() throws InterruptedException {
        launch();
        agreeToTerms();
        return (HomeActivity) open(passSplash(30_000));
    }
}
