package com.elrerex.cgjnz.app.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.dialog.LotteryDialog;
import app.report.StringKeys;
import app.settings.DeviceSettings;
import wheel.LuckyWheelView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LuckyWheelTest {

    @Test
    public void theIconOpensTheWheelAndASpinPaysTheSegmentItStopsOn() {
        LotteryDialog.dialog = null;
        WCoreData data = WCoreData.get();
        data.init(RuntimeEnvironment.getApplication());
        data.saveInt(StringKeys.get("", ""), 1);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IconLotteryView icon = new IconLotteryView(activity, null);
        activity.setContentView(icon);

        icon.findViewById(R.id.icon).performClick();
        assertSame(LotteryDialog.dialog, ShadowDialog.getLatestDialog());
        LotteryView lottery = LotteryDialog.dialog.findViewById(R.id.view_lottery);
        float score = WCoreData.getAdScore();

        lottery.findViewById(R.id.collectBtn).performClick();
        assertTrue(lottery.spinning);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));

        LuckyWheelView wheel = lottery.wheel.wheel;
        assertFalse(lottery.spinning);
        assertFalse(wheel.spinning);
        assertEquals((360 - wheel.stopPosition * 45) % 360, wheel.currentAngle, 0.01);
        assertEquals(score + wheel.stopPosition + 1, WCoreData.getAdScore(), 0.001);
        assertEquals(0, DeviceSettings.getInstance().getPendingCount());
    }
}
