package com.elrerex.cgjnz.app.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ActionDialogHelper;
import app.dialog.DialogHolder3;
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
        driver.launch();
        assertTrue(AppDriver.showing(ActionDialogHelper.dialog));

        driver.agreeToTerms();

        assertEquals(HomeActivity.class.getName(), driver.passSplash(30_000).getComponent().getClassName());
    }

    @Test
    public void refusingConsentTwiceEndsTheApp() {
        Activity splash = driver.launch();

        ActionDialogHelper.dialog.findViewById(R.id._TextViewDisagree).performClick();
        assertTrue(AppDriver.showing(DialogHolder3.dialog));
        DialogHolder3.dialog.findViewById(R.id.privacy_confirm1).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(AppDriver.showing(ActionDialogHelper.dialog));
    }

    @Test
    public void aServerErrorShowsTheErrorDialogAndRetryReachesHome() throws Exception {
        String baseUrl = System.getProperty("gcapi.base_url");
        int port = Integer.parseInt(baseUrl.replaceAll("\\D+$", "").replaceAll(".*:", ""));
        server.stop();
        driver.launch();
        driver.agreeToTerms();

        assertTrue(driver.runUntil(() -> AppDriver.showing(ErrorDialog.getInstance().dialog), 10_000));
        server = AppDriver.startServer(port);

        assertEquals(HomeActivity.class.getName(), driver.passSplash(30_000).getComponent().getClassName());
    }

    @Test
    public void theHotStartSplashShowsWhenTheAppReturnsFromTheBackground() throws Exception {
        driver.launch();
        driver.agreeToTerms();
        driver.open(driver.passSplash(30_000));
        // The hot-start switch; its key is hidden (blank), like the key of every hidden flag.
        WCoreData.get().saveBoolean("", true);

        driver.controller.pause().stop();
        driver.controller.restart().resume();

        Intent next = driver.nextScreen(5_000);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("", false));
    }

    @Test
    public void beforeHomeAReturnFromTheBackgroundStartsNoSplash() throws Exception {
        HomeActivity.instance3 = null; // no Home yet in this process
        driver.launch();
        WCoreData.get().saveBoolean("", true);

        driver.controller.pause().stop();
        driver.controller.restart().resume();

        assertNull(driver.nextScreen(1_000));
    }
}
