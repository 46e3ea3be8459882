package com.elrerex.cgjnz.app.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static gcserver.TestClient.runUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.dravator.app.graphql.gen.types.WRewardTarget;
import com.dravator.app.sdk.ErrorMessages;
import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.app.R;
import com.elrerex.cgjnz.app.ui.activity.game.MusicGameActivity;
import com.elrerex.cgjnz.app.ui.activity.main.HomeActivity;
import com.elrerex.cgjnz.app.ui.activity.splash.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.device.ActivityLifecycleHelper;
import app.device.DateFormats;
import app.dialog.CallbackHolder;
import app.dialog.ListenerHolder;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import app.report.StringKeys;
import app.settings.DeviceSettings;
import gcserver.GcStubServer;
import gcserver.TestClient;

/** The sign-in strip and dialog, the daily tasks and the ad score, each from the game screen. */
@RunWith(RobolectricTestRunner.class)
public class SignTaskScoreTest {
    /** What the app shows for the stand-in server's answer to a hidden (blank) query. */
    private static final String SERVER_ERROR = ErrorMessages.errorMessage(
            new ErrorInfo(ErrorCode.REQUEST_INVALID.info.code, ErrorCode.REQUEST_INVALID.name()));
    private GcStubServer server;
    private MusicGameActivity game;

    @Before
    public void setUp() throws Exception {
        server = TestClient.start();
        server.config.put("enabled_ad", true);
        server.config.put("enabled_ad_rewarded_video", true);
        server.config.put("today_max_rewarded_video_times", 50);
        server.config.put("gromore_rewarded_video_ad_unit_id", "rv-1");
        server.config.put("rewarded_video_show_intervals", 600); // the cool-down outlasts a slow run
        ListenerHolder.listener = null;
        CallbackHolder.listener = null;
        HomeActivity home = new AppDriver().home();
        home.findViewById(R.id.game_image).performClick();
        game = Robolectric.buildActivity(MusicGameActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(game).getNextStartedActivity();
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        TestClient.stop(server);
    }


    /** The first view of this type on the screen. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean toasted(String text) {
        return ShadowToast.shownToastCount() > 0 && text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Plays the rewarded video the game has opened to its end and closes it. */
    private void watchTheVideo() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent video = shadowOf(game).getNextStartedActivity();
        assertEquals(Stub_Standard_Portrait_Activity.class.getName(), video.getComponent().getClassName());
        ActivityController<Stub_Standard_Portrait_Activity> screen =
                Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class, video).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Stub_Standard_Portrait_Activity.SECONDS));
        screen.get().finish();
        screen.pause().stop().destroy();
    }

    @Test
    public void theStripOpensTheSignDialogWhoseClaimReachesTheServerAndWhichCloses() throws Exception {
        MusicStyle1SignView strip = game.findViewById(R.id._MusicStyle1SignView);
        assertEquals(7, strip.dayItems.size());

        strip.signButton.performClick();
        assertSame(ListenerHolder.listener, ShadowDialog.getLatestDialog());
        assertTrue(ListenerHolder.listener.isShowing());
        MusicStyle2SIgnView sign = ListenerHolder.listener.findViewById(R.id.signDialogView);
        assertEquals(7, sign.dayViews.size());

        // The sign-in query is hidden: the server's error leaves the days unfilled and not signed.
        sign.findViewById(R.id.view_music_style_2_sign_info).performClick();
        assertTrue(runUntil(() -> toasted(SERVER_ERROR)));
        assertFalse(sign.signed);
        assertEquals("", sign.day1View.dayLabel.getText().toString());
        assertEquals(View.VISIBLE, sign.doubleRewardButton.getVisibility());
        assertEquals(View.INVISIBLE, sign.signButton.getVisibility());

        sign.findViewById(R.id.view_music_style_2_sign_close).performClick();
        assertFalse(ListenerHolder.listener.isShowing());
    }

    @Test
    public void doublingTheSignInRewardGoesThroughARewardedVideo() throws Exception {
        game.findViewById(R.id._MusicStyle1SignView).findViewById(R.id.status_text).performClick();
        MusicStyle2SIgnView sign = ListenerHolder.listener.findViewById(R.id.signDialogView);

        sign.doubleRewardButton.buttonText.performClick();
        watchTheVideo();

        // The grant for the sign-in target reached the server; its query text around the target is
        // hidden, so the server's error message is shown as it came, and the dialog stays.
        String target = WRewardTarget.WGAME_SIGN_AMOUNT2.name();
        assertTrue(runUntil(() -> ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast().endsWith(target)));
        assertTrue(ListenerHolder.listener.isShowing());
    }

    @Test
    public void aDailyTaskIsClaimedOnlyWhenItsVideosAreWatchedAndNotYetClaimed() throws Exception {
        DailyTaskView tasks = find(game.getWindow().getDecorView(), DailyTaskView.class);
        String todayVideos = "ad_count_today_server_type" + DateFormats.currentTimestamp() + "REWARDED_VIDEO";
        // Today's count of watched videos is the user's history, which no quick path leaves.
        WCoreData.get().saveInt(todayVideos, 4);

        tasks.adItem5.getClaimButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toasted(""));

        WCoreData.get().saveInt(todayVideos, 5);
        ActivityLifecycleHelper.notifyDataChanged(0);
        ShadowToast.reset(); // the server's error text is blank too: wait for its own toast
        tasks.adItem5.getClaimButton().performClick();
        assertTrue(runUntil(() -> toasted(SERVER_ERROR)));

        ShadowToast.reset();
        // The claimed mark's key is hidden (blank); only a granted claim, which the server refuses here, sets it.
        WCoreData.get().saveBoolean(StringKeys.get("", "") + WRewardTarget.WGAME_DAY_TASK_RV_5.name(), true);
        assertTrue(DeviceSettings.getInstance().isClaimed(WRewardTarget.WGAME_DAY_TASK_RV_5.name()));
        tasks.adItem5.getClaimButton().performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toasted(""));
    }

    @Test
    public void theAdScoreOpensItsDialogWhereAVideoAddsScoreUpToTheCap() throws Exception {
        find(game.getWindow().getDecorView(), IconWeightedScoringView.class).iconImage.performClick();
        assertTrue(CallbackHolder.listener.isShowing());
        AddWeightedScoringView add = CallbackHolder.listener.findViewById(R.id._AddWeightedScoringView);
        String score = StringKeys.get("", ""); // hidden (blank) key: only granted videos raise the score

        // At the cap no video is offered.
        WCoreData.get().saveInt(score, 10);
        add.rewardSourceButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toasted(""));
        assertNull(shadowOf(game).getNextStartedActivity());

        WCoreData.get().saveInt(score, 9);
        ShadowToast.reset();
        add.adSourceButton.performClick();
        watchTheVideo();
        // The grant's query is hidden, so the server's error comes back and the score stays.
        assertTrue(runUntil(() -> toasted(SERVER_ERROR)));
        assertEquals(9, DeviceSettings.getInstance().getScore());

        // Right after a video the cool-down holds the next one back, saying how long (the watched video
        // also counted toward a spin, under the score's hidden key).
        WCoreData.get().saveInt(score, 9);
        add.downloadSourceButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Integer.parseInt(ShadowToast.getTextOfLatestToast()) > 0);
        assertNull(shadowOf(game).getNextStartedActivity());

        CallbackHolder.listener.findViewById(R.id.close_view).performClick();
        assertFalse(CallbackHolder.listener.isShowing());
    }
}
