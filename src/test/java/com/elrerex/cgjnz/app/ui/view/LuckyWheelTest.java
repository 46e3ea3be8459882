/*
 * Tests the lottery wheel dialog in two states: with spins left, opened from the home screen, and
 * with none left, opened from the game screen. With spins left, a spin runs to a stop, lands on
 * one of eight 45-degree segments and pays the segment's index plus one in ad score, using up one
 * spin. With no spins left, the dialog shows the videos still needed, hides the points panel, and
 * answers the spin button with a toast instead of spinning.
 */
package com.elrerex.cgjnz.app.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.app.R;
import com.elrerex.cgjnz.app.ui.activity.game.MusicGameActivity;
import com.elrerex.cgjnz.app.ui.activity.main.HomeActivity;
import com.elrerex.cgjnz.app.ui.activity.splash.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.device.ActivityLifecycleHelper;
import app.dialog.LotteryDialog;
import app.report.StringKeys;
import app.settings.DeviceSettings;
import gcserver.GcStubServer;
import gcserver.TestClient;
import wheel.LuckyWheelView;

@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTest {
    private GcStubServer server;

    @Before
    public void setUp() throws Exception {
        // The dialog holder is static, so it is cleared before each test to ensure assertions see
        // only the dialog that this test opens.
        LotteryDialog.dialog = null;
        server = TestClient.start();
    }

    @After
    public void tearDown() {
        TestClient.stop(server);
    }

    @Test
    public void theHomeIconOpensTheWheelAndASpinPaysTheSegmentItStopsOn() throws Exception {
        HomeActivity home = new AppDriver().home();
        // The pending spin count is read before opening so it can be compared with the dialog's
        // counter and with the count after the spin.
        int spins = DeviceSettings.getInstance().getPendingCount();

        home.findViewById(R.id.arrow2).performClick();
        assertSame(LotteryDialog.dialog, ShadowDialog.getLatestDialog());
        LotteryView lottery = LotteryDialog.dialog.findViewById(R.id.view_lottery);
        assertEquals(String.valueOf(spins), lottery.countText.getText().toString());
        float score = WCoreData.getAdScore();

        lottery.findViewById(R.id.collectBtn).performClick();
        assertTrue(lottery.spinning);
        // Eight seconds of looper time lets the spin animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));

        LuckyWheelView wheel = lottery.wheel.wheel;
        assertFalse(lottery.spinning);
        assertFalse(wheel.spinning);
        // Segment n rests at (360 - n*45) % 360 degrees. For example, stopPosition 2 gives 270 and
        // stopPosition 0 gives 0.
        assertEquals((360 - wheel.stopPosition * 45) % 360, wheel.currentAngle, 0.01);
        // The payout is stopPosition + 1, so stopping on segment 2 adds 3 to the score.
        assertEquals(score + wheel.stopPosition + 1, WCoreData.getAdScore(), 0.001);
        assertEquals(spins - 1, DeviceSettings.getInstance().getPendingCount());

        lottery.findViewById(R.id.back).performClick(); // a closed wheel hears no more of the data
        // Idling runs the dismissal before the observer list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ActivityLifecycleHelper.observers.contains(lottery));
    }

    @Test
    public void withNoSpinLeftTheGameIconOpensAWheelThatOnlyCountsTheVideosNeeded() throws Exception {
        AppDriver driver = new AppDriver();
        HomeActivity home = driver.home();
        home.findViewById(R.id.game_image).performClick();
        MusicGameActivity game = (MusicGameActivity) driver.open(shadowOf(home).getNextStartedActivity());
        // No spin left: only a spin or a watched video changes this count, under the hidden (blank) key that
        // it shares with the videos-to-go count (and the start's day count).
        WCoreData.get().saveInt(StringKeys.get("", ""), 0);
        // The videos-to-go count is read after the spin count is zeroed, so it reflects the
        // no-spin state.
        String toGo = String.valueOf(DeviceSettings.getInstance().getProgressCount());
        IconLotteryView icon = game.findViewById(R.id.icon_lottery);

        icon.findViewById(R.id.icon).performClick();
        LotteryView lottery = LotteryDialog.dialog.findViewById(R.id.view_lottery);
        // the videos to go: the count between the wheel's hidden words
        assertEquals(toGo, lottery.spinButtonText.getText().toString());
        assertEquals(View.GONE, lottery.pointsPanel.getVisibility());

        // With no spin left, the button starts no spin and toasts the same videos-to-go count.
        lottery.findViewById(R.id.collectBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lottery.spinning);
        assertEquals(toGo, ShadowToast.getTextOfLatestToast());
    }
}
