/*
 * Robolectric tests of the welfare screen: how it is reached from the game screen, where each of
 * its entrances leads, when stored counters reveal the apps, play and task-wall entrances, how the
 * offers list fills from the server, and whether the marquee moves. Each test starts from a fresh
 * server and home screen, and tearDown resets the static WXAPIFactory state so no test sees
 * another's sends. Tests that change a stored counter after the activity exists call
 * ActivityLifecycleHelper.notifyDataChanged(0) before asserting, so the screen re-reads the new
 * value.
 */
package com.elrerex.cgjnz.app.ui.activity.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.ActivityLifecycleHelper;

import com.dravator.app.sdk.feedback.WFeedbackActivity;
import com.dravator.app.ui.activity.h5.H5Activity;
import com.dravator.app.zqapp.WZQAppsActivity;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.kf.activity.KFActivity;
import com.dravator.sdk.tj91.fun.sw.WSWSWActivity;
import com.dravator.sdk.xsw.fun.xs.WXSActivity;
import com.elrerex.cgjnz.app.R;
import com.elrerex.cgjnz.app.ui.activity.flzx.FLZXActivity;
import com.elrerex.cgjnz.app.ui.activity.game.MusicGameActivity;
import com.elrerex.cgjnz.app.ui.activity.main.HomeActivity;
import com.elrerex.cgjnz.app.ui.activity.splash.AppDriver;
import com.elrerex.cgjnz.app.ui.view.MarqueeStyle2View;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gcserver.GcStubServer;
import gcserver.TestClient;

@RunWith(RobolectricTestRunner.class)
public class WelfareTest {
    private GcStubServer server;
    private HomeActivity home;

    /**
     * The server starts before the home screen is built, and TestClient.start also clears app
     * state that earlier tests left behind.
     */
    @Before
    public void setUp() throws Exception {
        server = TestClient.start();
        home = new AppDriver().home();
    }

    /**
     * WXAPIFactory.installed and WXAPIFactory.sent are static, so they outlive a test unless they
     * are reset here.
     */
    @After
    public void tearDown() {
        WXAPIFactory.installed = false;
        WXAPIFactory.sent.clear();
        TestClient.stop(server);
    }

    /**
     * Each call consumes one queued intent from the shadow, so consecutive calls on the same
     * activity return consecutive launches. If the click starts nothing, getNextStartedActivity
     * returns null and the test fails with a NullPointerException.
     */
    private static String opened(Activity from, View clicked) {
        clicked.performClick();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theWelfareIconOnTheGameScreenOpensTheWelfarePage() {
        home.findViewById(R.id.game_image).performClick();
        // The game activity is built from the intent the home screen's game_image click queued.
        MusicGameActivity game = Robolectric.buildActivity(MusicGameActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // This discards whatever the game launched during setup, so the next launch that opened()
        // reads comes from the welfare icon click.
        shadowOf(game).getNextStartedActivity();
        assertEquals(WelfareActivity.class.getName(),
                opened(game, game.findViewById(R.id.flzx_icon).findViewById(R.id.icon)));
    }

    @Test
    public void eachEntranceOnTheWelfarePageOpensItsTarget() {
        // This is set before the welfare screen is built, so the two mini-program entrances below
        // record a request in WXAPIFactory.sent.
        WXAPIFactory.installed = true;
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();

        assertEquals(FLZXActivity.class.getName(), opened(welfare, welfare.findViewById(R.id.icon3)));
        assertEquals(H5Activity.class.getName(), opened(welfare, welfare.findViewById(R.id.icon4)));
        assertEquals(WFeedbackActivity.class.getName(), opened(welfare, welfare.findViewById(R.id.ad_icon)));
        assertEquals(WZQAppsActivity.class.getName(), opened(welfare, welfare.findViewById(R.id.zq_apps_icon)));
        assertEquals(KFActivity.class.getName(), opened(welfare, welfare.findViewById(R.id.cs_kf_bt_id)));
        assertEquals(WSWSWActivity.class.getName(), opened(welfare, welfare.findViewById(R.id._ImageViewBg)));
        assertEquals(WXSActivity.class.getName(), opened(welfare, welfare.findViewById(R.id.icon1)));
        // These two entrances start no activity. Each one adds one request to WXAPIFactory.sent,
        // so the list holds exactly 2 entries, and the first is the mini-program launch request.
        welfare.findViewById(R.id.icon2).performClick();
        welfare.findViewById(R.id.icon2b).performClick();
        assertEquals(2, WXAPIFactory.sent.size());
        assertTrue(WXAPIFactory.sent.get(0) instanceof WXLaunchMiniProgram.Req);

        // The back button finishes the activity instead of starting another one.
        welfare.findViewById(R.id.nav_back).performClick();
        assertTrue(welfare.isFinishing());
    }

    @Test
    public void theAppsEntranceShowsFromTheSixthRewardedVideo() {
        // The count of videos watched so far is the user's history, which no quick path leaves.
        WCoreData.get().saveInt("ad_count_typeREWARDED_VIDEO", 5);
        // With 5 videos stored at creation, the apps entrance stays INVISIBLE rather than GONE.
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        assertEquals(View.INVISIBLE, welfare.findViewById(R.id.zq_apps_icon).getVisibility());

        WCoreData.get().saveInt("ad_count_typeREWARDED_VIDEO", 6);
        // Without this notification, the already-built screen would keep the visibility it
        // computed from the count of 5.
        ActivityLifecycleHelper.notifyDataChanged(0);
        assertEquals(View.VISIBLE, welfare.findViewById(R.id.zq_apps_icon).getVisibility());
    }

    @Test
    public void thePlayAndTaskWallEntrancesShowOnceEnoughVideosHaveLoaded() {
        // Their switch and their limit sit under hidden (blank) keys; the loads so far are the user's history.
        WCoreData.get().saveBoolean("", true);
        WCoreData.get().saveInt("", 8);
        WCoreData.get().saveInt("load_ad_for_type_REWARDED_VIDEO", 7);
        // With a stored limit of 8 and 7 loads, the entrances stay hidden. Raising the loads to 8
        // makes them visible, so the rule is loads at or above the limit.
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        // Visibility is switched on the row two levels above each icon, not on the icon, so the
        // test reads it there.
        View play = (View) welfare.findViewById(R.id._ImageViewBg).getParent().getParent();
        View tasks = (View) welfare.findViewById(R.id.icon1).getParent().getParent();
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.GONE, tasks.getVisibility());

        WCoreData.get().saveInt("load_ad_for_type_REWARDED_VIDEO", 8);
        ActivityLifecycleHelper.notifyDataChanged(0);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.VISIBLE, tasks.getVisibility());
    }

    @Test
    public void theAppsListShowsItsOffersAndOpensOne() throws InterruptedException {
        // The offer must be on the server before the activity is built, because the list is filled
        // from the server's reply.
        server.appCps.add(Map.of("title", "Offer 1", "imageUrl", "", "linkUrl", "https://example.com/offer1"));
        FLZXActivity offers = Robolectric.buildActivity(FLZXActivity.class).setup().get();
        RecyclerView list = offers.findViewById(R.id._RecyclerView);
        // The reply arrives off the main thread, so the test idles the main looper every 20 ms,
        // for up to 5 s of real time, until a row appears. If none appears, getChildAt(0) returns
        // null and the assertions below fail.
        for (long end = System.currentTimeMillis() + 5000; list.getChildCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        View item = list.getChildAt(0);
        assertEquals("Offer 1", ((TextView) item.findViewById(R.id._TextViewDesc)).getText().toString());

        item.performClick();
        // Tapping a row starts an activity whose data URI is the offer's linkUrl.
        Intent link = shadowOf(offers).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/offer1"), link.getData());
    }

    @Test
    public void theMarqueeScrolls() {
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        RecyclerView marquee = ((MarqueeStyle2View) welfare.findViewById(R.id._MarqueeStyle2View)).recycler;
        // The first row's top offset before any time passes is the baseline.
        int top = marquee.getChildAt(0).getTop();

        // This advances Robolectric's clock by 500 ms. A smaller top offset afterwards means the
        // rows moved upward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(marquee.getChildAt(0).getTop() < top);
    }
}
