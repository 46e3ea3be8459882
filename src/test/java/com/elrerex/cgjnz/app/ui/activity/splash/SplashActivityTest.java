/*
 * Drives SplashActivity through AppDriver as a user would: consent, refusal, a server outage with
 * retry, the splash ad, and the splash shown on a return from the background. Each test clears the
 * static dialogs and gets its own test server on a free port, and tearDown stops that server and
 * clears gcapi.base_url so no address carries over to the next test. Screens are reached by
 * polling, so the app's network work runs while the main looper is idled.
 */
package com.elrerex.cgjnz.app.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ad.MainApplication;
import app.dialog.ActionDialogHelper;
import app.dialog.DisagreeDialogHolder;
import app.dialog.ErrorDialog;
import gcserver.GcStubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private GcStubServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        AppDriver.clearState();
        server = AppDriver.startServer(0);
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("gcapi.base_url");
    }

    @Test
    public void theLauncherReachesHomeAfterConsent() throws Exception {
        // The consent dialog is up as soon as the launcher screen opens, before any network step.
        Activity splash = driver.launch();
        assertTrue(AppDriver.showing(ActionDialogHelper.dialog));

        driver.agreeToTerms();

        // passSplash answers any error dialog with Retry and returns the intent the splash
        // started, without opening it.
        Intent home = driver.passSplash(30_000);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Opening Home pauses and stops the splash; since the splash is finishing, open also
        // destroys it, and the app's activity list must then no longer hold it.
        driver.open(home);
        assertFalse(MainApplication.instance.activities.contains(splash)); // the closed splash is let go
    }

    @Test
    public void theSplashAdShowsOnceLoadedAndTheNextOneWaitsForTheReturn() throws Exception {
        // These config entries, returned by the server, switch ads on and name the splash ad unit.
        server.config.put("enabled_ad", true);
        server.config.put("enabled_ad_splash", true);
        server.config.put("gromore_splash_ad_unit_id", "splash-1");
        SplashActivity splash = (SplashActivity) driver.launch();
        driver.agreeToTerms();
        driver.passSplash(30_000);
        // The start's own switch for this step is a hidden (blank) key that its update check clears,
        // so the step is taken here, with the SDK up and the splash's container in place.
        SplashActivity.loadSplashAdOrGoHome(splash);
        // A child in the ad container is the sign that the ad loaded.
        assertTrue(AppDriver.runUntil(() -> SplashActivity.adContainer.getChildCount() == 1, 5_000));
        ViewGroup container = SplashActivity.adContainer;

        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        // Every child of the ad view is read as a TextView; only the one whose text is "Skip" gets
        // the tap.
        for (int i = 0; i < ad.getChildCount(); i++) {
            if ("Skip".contentEquals(((TextView) ad.getChildAt(i)).getText())) ad.getChildAt(i).performClick();
        }

        assertEquals(HomeActivity.class.getName(), driver.nextScreen(5_000).getComponent().getClassName());
        // Skipping still counts as one splash ad shown.
        assertEquals(1, WCoreData.get().getAdCount(AdType.SPLASH));
        // The next ad loads in the background, so its readiness is polled rather than checked at
        // once.
        assertTrue(AppDriver.runUntil(() -> SplashActivity.splashAd != null && SplashActivity.splashAd.isReady(), 5_000));
        assertEquals(0, container.getChildCount()); // the next one waits for the return to the app
    }

    @Test
    public void refusingConsentTwiceEndsTheApp() {
        Activity splash = driver.launch();

        // Disagree does not end the app; it opens a second dialog, and privacy_confirm1 there is
        // the second refusal.
        ActionDialogHelper.dialog.findViewById(R.id._TextViewDisagree).performClick();
        assertTrue(AppDriver.showing(DisagreeDialogHolder.dialog));
        DisagreeDialogHolder.dialog.findViewById(R.id.privacy_confirm1).performClick();

        assertTrue(splash.isFinishing());
        // Finishing the splash also takes the consent dialog down.
        assertFalse(AppDriver.showing(ActionDialogHelper.dialog));
    }

    @Test
    public void aServerErrorShowsTheErrorDialogAndRetryReachesHome() throws Exception {
        String baseUrl = System.getProperty("gcapi.base_url");
        int port = Integer.parseInt(baseUrl.replaceAll("\\D+$", "").replaceAll(".*:", ""));
        // With the server down before launch, the splash's first request fails and the error
        // dialog appears.
        server.stop();
        driver.launch();
        driver.agreeToTerms();

        assertTrue(driver.runUntil(() -> AppDriver.showing(ErrorDialog.getInstance().dialog), 10_000));
        // Restarting on the same port sets the same base URL again, so the Retry that passSplash
        // taps reaches the new server.
        server = AppDriver.startServer(port);

        assertEquals(HomeActivity.class.getName(), driver.passSplash(30_000).getComponent().getClassName());
    }

    @Test
    public void theHotStartSplashShowsWhenTheAppReturnsFromTheBackground() throws Exception {
        driver.launch();
        driver.agreeToTerms();
        // Home is opened first; the last test shows that without Home no splash follows the
        // return.
        driver.open(driver.passSplash(30_000));
        // The hot-start switch; its key is hidden (blank), like the key of every hidden flag.
        WCoreData.get().saveBoolean("", true);

        // Pause, stop, restart and resume stand for leaving the app and coming back.
        driver.controller.pause().stop();
        driver.controller.restart().resume();

        Intent next = driver.nextScreen(5_000);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("", false));
    }

    @Test
    public void beforeHomeAReturnFromTheBackgroundStartsNoSplash() throws Exception {
        HomeActivity.instance = null; // no Home yet in this process
        driver.launch();
        WCoreData.get().saveBoolean("", true);

        driver.controller.pause().stop();
        driver.controller.restart().resume();

        // Null after a full second means no screen at all was started.
        assertNull(driver.nextScreen(1_000));
    }
}
