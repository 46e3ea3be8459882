/*
 * Skipped unless the start.app system property is set, so ordinary test runs pass over it. It
 * pairs an AppDriver that prints each dialog it answers with a lifecycle callback that prints each
 * resumed activity, so the console shows the whole path the app takes. The server started here is
 * stopped in finally, even when a step throws.
 */
package com.elrerex.cgjnz.app.ui.activity.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.dialog.ActionDialogHelper;
import gcserver.GcStubServer;

/**
 * The README's start command (mvn -B test -Dtest=StartApp -Dstart.app): starts the stand-in server,
 * opens the app's launcher, accepts the consent dialog, follows each screen the app opens and prints
 * it, and saves a screenshot of the last one to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A failed assumption marks the test as skipped, not failed.
        Assume.assumeTrue(System.getProperty("start.app") != null);
        AppDriver.clearState();
        GcStubServer server = AppDriver.startServer(0);
        AppDriver driver = new AppDriver();
        driver.printing = true;
        // Registered before the launch, so the launcher screen is printed too.
        driver.app.registerActivityLifecycleCallbacks(new ScreenPrinter());
        try {
            Activity screen = driver.launch();
            // Consent is answered only if its dialog is actually up.
            if (AppDriver.showing(ActionDialogHelper.dialog)) {
                System.out.println("dialog: consent (agree)");
                driver.agreeToTerms();
            }
            // The first step allows 30 seconds and retries errors; each later screen must start
            // within 3 seconds, and the loop ends at the first null, when nothing new is started.
            for (Intent next = driver.passSplash(30_000); next != null; next = driver.nextScreen(3_000)) {
                screen = driver.open(next);
            }
            // The condition never holds, so this just lets the app run for one second before the
            // screen is drawn.
            driver.runUntil(() -> false, 1_000);
            View view = screen.getWindow().getDecorView();
            // Sized from the decor view's laid-out width and height; native graphics mode lets the
            // draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File file = new File("target/start-screen.png");
            // Creates target/ if it is missing, since FileOutputStream does not.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Only the resume callback prints; the others are required by the interface and left empty.
     */
    private static final class ScreenPrinter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            System.out.println("screen: " + activity.getClass().getName());
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
