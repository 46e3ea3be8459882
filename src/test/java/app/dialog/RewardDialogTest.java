package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravator.app.graphql.gen.types.WRewardItem;
import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import app.report.StringKeys;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardDialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        RewardDialog.rewardDialog = null;
        LotteryDialog.dialog = null;
        WCoreData data = WCoreData.get();
        data.init(RuntimeEnvironment.getApplication());
        data.saveInt(StringKeys.get("", ""), 10);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static List<WRewardItem> items(String json) {
        return new Gson().fromJson(json, new TypeToken<List<WRewardItem>>() {}.getType());
    }

    private static View content() {
        return RewardDialog.rewardDialog.findViewById(R.id.layout1).getRootView();
    }

    @Test
    public void showsTheAmountsItIsGiven() {
        RewardDialog.showRewardDialog(activity, items("[{\"type\":\"AMOUNT1\",\"value\":\"500\"},{\"type\":\"AMOUNT2\",\"value\":\"120\"}]"));

        View view = content();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout1).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout2).getVisibility());
        // 500 of AMOUNT1 against a target of 10: 500 / 1000 / 10 * 100 = 5 (%)
        assertEquals("5", ((TextView) view.findViewById(R.id.hud_featured_playlist_name1)).getText().toString());
        assertEquals("120", ((TextView) view.findViewById(R.id.hud_featured_playlist_name2)).getText().toString());
    }

    @Test
    public void claimingALotteryRewardOpensTheWheel() {
        RewardDialog.showRewardDialog(activity, items("[{\"type\":\"LOTTERY\",\"value\":\"1\"}]"));
        View view = content();
        assertEquals(View.GONE, view.findViewById(R.id.layout1).getVisibility());

        view.findViewById(R.id.hud_featured_playlist_name4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RewardDialog.rewardDialog.isShowing());
        assertTrue(LotteryDialog.dialog.isShowing());
    }
}
