/*
 * Checks that a claimed reward reaches MobclickAgent only after the user agrees to the terms. A
 * stub server and a driver walk the app from the splash to the game, and claimReward opens the
 * reward dialog and taps its claim button.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dravator.app.graphql.gen.types.WRewardItem;
import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.splash.AppDriver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.common.LastClick;
import app.dialog.RewardDialog;
import gcserver.GcStubServer;
import gcserver.TestClient;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private static void claimReward(Activity activity, String type) {
        // The TypeToken keeps the List's element type for Gson, which erasure would otherwise
        // lose.
        List<WRewardItem> items = new Gson().fromJson("[{\"type\":\"" + type + "\",\"value\":\"500\"}]",
                new TypeToken<List<WRewardItem>>() {}.getType());
        LastClick.lastClickTime = 0; // a second tap on the same button within a second is ignored
        RewardDialog.showRewardDialog(activity, items);
        RewardDialog.rewardDialog.findViewById(R.id.hud_featured_playlist_name4).performClick();
    }

    @Test
    public void aClaimedRewardReachesTheAnalyticsSdkOnlyAfterConsent() throws Exception {
        GcStubServer server = TestClient.start();
        AppDriver driver = new AppDriver();

        // Before consent, on the splash (a spin: its claim needs no game screen)
        claimReward(driver.launch(), "LOTTERY");
        // Before consent, no analytics event may be recorded at all.
        assertTrue(MobclickAgent.events.isEmpty());

        driver.agreeToTerms();
        Activity home = driver.open(driver.passSplash(30_000));
        home.findViewById(R.id.game_image).performClick();
        Activity game = driver.open(shadowOf(home).getNextStartedActivity());
        // Counting from here separates this claim's events from any recorded while the screens
        // were opening.
        int before = MobclickAgent.events.size();
        claimReward(game, "AMOUNT1");
        assertEquals(List.of("reward_complete"), MobclickAgent.events.subList(before, MobclickAgent.events.size()));
        // The analytics user id must match the first user the stub server holds.
        assertEquals(server.users.values().iterator().next().id, MobclickAgent.userId);
        TestClient.stop(server);
    }
}
