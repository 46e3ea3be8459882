/*
 * Robolectric tests of HomeActivity, started through AppDriver with the test server running. Play
 * starts MusicGameActivity, and back must be pressed twice before Home finishes. The interstitial
 * check lets only the third call of maybeShowInterstitial start an ad screen.
 */
package com.elrerex.cgjnz.app.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.app.R;
import com.elrerex.cgjnz.app.ui.activity.game.MusicGameActivity;
import com.elrerex.cgjnz.app.ui.activity.splash.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gcserver.GcStubServer;
import gcserver.TestClient;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private GcStubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestClient.start();
    }

    @After
    public void tearDown() {
        TestClient.stop(server);
    }

    @Test
    public void playOpensTheGameAndBackTwiceLeaves() throws Exception {
        HomeActivity home = new AppDriver().home();

        home.findViewById(R.id.game_image).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MusicGameActivity.class.getName(), started.getComponent().getClassName());

        // One back press leaves Home running; the second one finishes it.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theInterstitialShowsOnEveryThirdCallOnly() throws Exception {
        // Interstitials are enabled with a daily cap and a unit id before Home starts, so neither
        // a disabled flag nor a missing id is what holds the first two calls back.
        server.config.put("enabled_ad", true);
        server.config.put("enabled_ad_interstitial_full", true);
        server.config.put("today_max_interstitial_full_times", 50);
        server.config.put("gromore_interstitial_full_ad_unit_id", "if-1");
        HomeActivity home = new AppDriver().home();
        // N comes from the config under a hidden (blank) key, which the config can't carry without
        // clashing with the other hidden keys: the test puts it into the store.
        WCoreData.get().saveInt("", 3);

        // With 3 stored: calls 1 and 2 start no activity, and call 3 starts the ad screen. Each
        // call's posted work is drained before the next started intent is read.
        for (int call = 1; call <= 3; call++) {
            home.maybeShowInterstitial();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent started = shadowOf(home).getNextStartedActivity();
            if (call < 3) {
                assertEquals(null, started);
            } else {
                assertEquals(Stub_Standard_Portrait_Activity.class.getName(), started.getComponent().getClassName());
            }
        }
    }
}
