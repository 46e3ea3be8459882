package com.elrerex.cgjnz.app.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.api.WCoreApi;
import com.elrerex.cgjnz.app.R;
import com.elrerex.cgjnz.app.ui.activity.game.MusicGameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gcserver.GcStubServer;
import gcserver.TestClient;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeActivityTest {
    private GcStubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestClient.start();
        WCoreApi.refreshUserToken();
    }

    @After
    public void tearDown() {
        TestClient.stop(server);
    }

    @Test
    public void playOpensTheGameAndBackTwiceLeaves() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.game_image).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MusicGameActivity.class.getName(), started.getComponent().getClassName());

        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theInterstitialShowsOnEveryThirdCallOnly() {
        WCoreData data = WCoreData.get();
        data.saveBoolean("enabled_ad", true);
        data.saveBoolean("enabled_ad_interstitial_full", true);
        data.saveInt("today_max_interstitial_full_times", 50);
        data.saveString("gromore_interstitial_full_ad_unit_id", "if-1");
        com.dravator.app.sdk.AdFactory.getInstance().init(RuntimeEnvironment.getApplication());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).getNextStartedActivity();
        // N comes from the config under a hidden key (blank here, as in the code).
        data.saveInt("", 3);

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
