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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeActivityTest {
    private GcStubServer server;

    @Before
    public void setUp() throws Exception {
        // Robolectric's MediaPlayer plays nothing unless told what its sources hold.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        WCoreData.get().init(RuntimeEnvironment.getApplication());
        WCoreData.get().saveString("client_id", "client-1");
        WCoreData.get().saveString("client_secret", "secret-1");
        WCoreData.get().saveString("channel_id", "test");
        server = new GcStubServer("client-1", "secret-1");
        System.setProperty("gcapi.base_url", "http://127.0.0.1:" + server.start(0) + "/");
        WCoreApi.refreshUserToken();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("gcapi.base_url");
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
}
