package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dravator.app.graphql.gen.types.WRewardItem;
import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import app.dialog.RewardDialog;
import app.policy.PolicyManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsTest {

    private static void claimReward(Activity activity) {
        List<WRewardItem> items = new Gson().fromJson("[{\"type\":\"AMOUNT1\",\"value\":\"500\"}]",
                new TypeToken<List<WRewardItem>>() {}.getType());
        RewardDialog.rewardDialog = null;
        RewardDialog.showRewardDialog(activity, items);
        RewardDialog.rewardDialog.findViewById(R.id.hud_featured_playlist_name4).performClick();
    }

    @Test
    public void aClaimedRewardReachesTheAnalyticsSdkOnlyAfterConsent() throws Exception {
        WCoreData.get().init(RuntimeEnvironment.getApplication());
        WCoreData.get().saveString("user_id", "user-1");
        WCoreData.get().saveInt("", 10); // the reward target, under a hidden (blank) key
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        claimReward(activity);
        assertTrue(MobclickAgent.events.isEmpty());

        PolicyManager.getInstance().submitPolicyGrantResult(true);
        Thread.sleep(1100); // a second tap on the same button within a second is ignored
        claimReward(activity);
        assertEquals(List.of("reward_complete"), MobclickAgent.events);
        assertEquals("user-1", MobclickAgent.userId);
    }
}
