/*
 * Robolectric tests of MusicGameActivity, reached the way a user reaches it: the app starts to
 * Home, Play is pressed, and AppDriver opens the started game. SoundPlayer's players and the hint,
 * reward-prompt and reward dialogs are held statically, so setUp resets them. The tests answer by
 * finding the button whose label matches an answer, advance the main looper's clock for timed
 * steps, and then read the game's fields, the sound players and whether the dialogs are showing.
 */
package com.elrerex.cgjnz.app.ui.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.dravator.app.graphql.gen.types.WRewardItem;
import com.dravator.app.sdk.feedback.WFeedbackActivity;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.elrerex.cgjnz.app.R;
import com.elrerex.cgjnz.app.ui.activity.main.HomeActivity;
import com.elrerex.cgjnz.app.ui.activity.splash.AppDriver;
import com.elrerex.cgjnz.app.ui.view.MusicAnswerButtonView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import app.ad.AdUtils;
import app.device.ActivityLifecycleHelper;
import app.dialog.HintDialogHolder;
import app.dialog.RewardDialog;
import app.reward.RewardSuccessPrompt;
import app.sound.SoundPlayer;
import gcserver.GcStubServer;
import gcserver.TestClient;
import quiz.QuizItem;

@RunWith(RobolectricTestRunner.class)
public class MusicGameTest {
    private GcStubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestClient.start();
        SoundPlayer.players.clear();
        HintDialogHolder.dialog = null;
        RewardSuccessPrompt.dialog = null;
        RewardDialog.rewardDialog = null;
    }

    @After
    public void tearDown() {
        TestClient.stop(server);
    }

    /**
     * Advances the main looper's clock, running work posted with delays of up to that many
     * seconds.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Static so that playFromHome can leave it set for a test to tear down the driver's controller
     * afterwards.
     */
    private static AppDriver driver;

    /** Starts the app to Home as a user does (its one-time intro shows after 2 s), presses Play and waits for the first question. */
    private static MusicGameActivity playFromHome() throws InterruptedException {
        driver = new AppDriver();
        HomeActivity home = driver.home();
        idle(2);
        home.findViewById(R.id.game_image).performClick();
        MusicGameActivity game = (MusicGameActivity) driver.open(shadowOf(home).getNextStartedActivity());
        // The first question loads asynchronously. The loop polls at most 100 times at 50 ms,
        // about five seconds, and returns the game even if no question came.
        for (int i = 0; i < 100 && game.currentQuestion == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return game;
    }

    private static MusicAnswerButtonView button(MusicGameActivity game, String answer) {
        // The correct and wrong answers sit on either side. The left button is returned if its
        // label matches the answer, otherwise the right one.
        return answer.equals(game.leftAnswerButton.label.getText().toString()) ? game.leftAnswerButton : game.rightAnswerButton;
    }

    @Test
    public void playOpensTheGameWithItsFirstQuestionPlaying() throws Exception {
        MusicGameActivity game = playFromHome();

        QuizItem question = game.currentQuestion;
        assertNotNull(question);
        // The start's loading dialog is gone once the question is in.
        assertFalse(AdUtils.loadingDialog.isShowing());
        // Compared as sets because which side holds the correct answer varies from question to
        // question.
        assertEquals(Set.of(question.correctAnswer, question.wrongAnswer),
                Set.of(game.leftAnswerButton.label.getText().toString(), game.rightAnswerButton.label.getText().toString()));
        assertEquals(Uri.parse(question.audioPath), game.player.getCurrentMediaItem().localConfiguration.uri);
        // Playback starts asynchronously, so isPlaying is polled with the same five-second limit.
        for (int i = 0; i < 100 && !game.player.isPlaying(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(game.player.isPlaying());

        game.finish(); // leaving the game lets its player go
        // The driver's current controller is paused, stopped and destroyed. The player field being
        // null and the observer being gone show that teardown released both.
        driver.controller.pause().stop().destroy();
        assertNull(game.player);
        assertFalse(ActivityLifecycleHelper.observers.contains(game.hintObserver));
    }

    @Test
    public void aRightAndAWrongAnswerEachReachTheirResult() throws Exception {
        MusicGameActivity game = playFromHome();

        String first = game.currentQuestion.audioPath;
        button(game, game.currentQuestion.correctAnswer).label.performClick();
        // A right answer starts the sound player stored under this key and shows a hint dialog
        // that contains the success view.
        assertTrue(SoundPlayer.players.get(2131689489).isPlaying());
        assertNotNull(HintDialogHolder.dialog.findViewById(R.id._AnswerSuccessHintView));
        // Two seconds later the hint is gone and the next question has a different audio path.
        idle(2);
        assertFalse(HintDialogHolder.dialog.isShowing());
        assertNotEquals(first, game.currentQuestion.audioPath);

        String second = game.currentQuestion.audioPath;
        // A wrong answer starts the player under a different key and shows a hint without the
        // success view. After two seconds a new question comes and the left button is enabled
        // again.
        button(game, game.currentQuestion.wrongAnswer).label.performClick();
        assertTrue(SoundPlayer.players.get(2131689479).isPlaying());
        assertTrue(HintDialogHolder.dialog.isShowing());
        assertNull(HintDialogHolder.dialog.findViewById(R.id._AnswerSuccessHintView));
        idle(2);
        assertNotEquals(second, game.currentQuestion.audioPath);
        assertTrue(game.leftAnswerButton.label.isEnabled());
    }

    @Test
    public void fiveRightAnswersOpenTheRewardPromptAndItsVideo() throws Exception {
        // Rewarded video is enabled and given a unit id before the app starts, because the
        // prompt's button leads to a video.
        server.config.put("enabled_ad", true);
        server.config.put("enabled_ad_rewarded_video", true);
        server.config.put("today_max_rewarded_video_times", 50);
        server.config.put("gromore_rewarded_video_ad_unit_id", "rv-1");
        MusicGameActivity game = playFromHome();

        // Each round checks that the prompt is not yet up, answers correctly and waits out the
        // two-second step, so the prompt can only have appeared after the fifth right answer.
        for (int i = 0; i < 5; i++) {
            assertTrue(RewardSuccessPrompt.dialog == null || !RewardSuccessPrompt.dialog.isShowing());
            button(game, game.currentQuestion.correctAnswer).label.performClick();
            idle(2);
        }
        assertTrue(RewardSuccessPrompt.dialog.isShowing());

        // Clicks the prompt's view by its raw id, then captures the video screen that the game
        // started.
        RewardSuccessPrompt.dialog.findViewById(2131230868).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent video = shadowOf(game).getNextStartedActivity();
        assertEquals(Stub_Standard_Portrait_Activity.class.getName(), video.getComponent().getClassName());
        ActivityController<Stub_Standard_Portrait_Activity> screen =
                Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class, video).setup();
        idle(Stub_Standard_Portrait_Activity.SECONDS);
        screen.get().finish();
        screen.pause().stop().destroy();
        // Waits while the prompt's reward request is in flight, for about five seconds at most.
        for (int i = 0; i < 100 && RewardSuccessPrompt.requestInFlight; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The video was watched; the server's grant of its reward has a hidden query, so the
        // stand-in answers it with an error and the reward dialog does not open.
        assertFalse(RewardSuccessPrompt.requestInFlight);
        // The video was counted once. rewardDialog is still null because setUp reset it and
        // nothing opened a new one.
        assertEquals(1, WCoreData.get().getAdCount(AdType.REWARDED_VIDEO));
        assertNull(RewardDialog.rewardDialog);
    }

    @Test
    public void takingARewardShowsItsAmountsOnTheGame() throws Exception {
        MusicGameActivity game = playFromHome();
        List<WRewardItem> items = new Gson().fromJson("[{\"type\":\"AMOUNT2\",\"value\":\"120\"}]",
                new TypeToken<List<WRewardItem>>() {}.getType());

        // The grant's query is hidden (the stand-in answers it with an error): the dialog gets the items here.
        RewardDialog.showRewardDialog(game, items);
        // Clicking this view closes the dialog. For the AMOUNT2 item of 120, it puts 120 on the
        // game's left amount hint and makes its animation visible.
        RewardDialog.rewardDialog.findViewById(R.id.hud_featured_playlist_name4).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(RewardDialog.rewardDialog.isShowing());
        assertEquals("120", ((TextView) game.leftAmountHint.amountText).getText().toString());
        assertEquals(View.VISIBLE, game.leftAnimation.getVisibility());
    }

    @Test
    public void theFunctionBarOpensFeedback() throws Exception {
        MusicGameActivity game = playFromHome();

        // The game's feedback button starts WFeedbackActivity, which is read from the game's next
        // started intent.
        game.findViewById(R.id.feedback_button).performClick();

        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(WFeedbackActivity.class.getName(), started.getComponent().getClassName());
    }
}
