/*
 * Robolectric tests for RewardDialog. Each test starts the test server and drives the app to Home,
 * opens the dialog with reward items parsed from JSON, then inspects the views it inflated.
 * RewardDialog and LotteryDialog keep their dialogs in static fields, so setUp clears both before
 * each test. tearDown stops the server that setUp started.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravator.app.graphql.gen.types.WRewardItem;
import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.splash.AppDriver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import gcserver.GcStubServer;
import gcserver.TestClient;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {
    private GcStubServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Cleared before the server and Home start, so that content() and the assertions only see
        // a dialog created in this test.
        RewardDialog.rewardDialog = null;
        LotteryDialog.dialog = null;
        server = TestClient.start();
        activity = new AppDriver().home();
    }

    @After
    public void tearDown() {
        TestClient.stop(server);
    }

    /**
     * The TypeToken keeps the element type WRewardItem for Gson; a plain List class would give
     * back untyped elements.
     */
    private static List<WRewardItem> items(String json) {
        return new Gson().fromJson(json, new TypeToken<List<WRewardItem>>() {}.getType());
    }

    /**
     * Climbs from a view known to be in the dialog up to its root, so later lookups cover the
     * whole layout. It throws NullPointerException if no dialog has been shown yet.
     */
    private static View content() {
        return RewardDialog.rewardDialog.findViewById(R.id.layout1).getRootView();
    }

    @Test
    public void showsTheAmountsItIsGiven() {
        RewardDialog.showRewardDialog(activity, items("[{\"type\":\"AMOUNT1\",\"value\":\"500\"},{\"type\":\"AMOUNT2\",\"value\":\"120\"}]"));

        View view = content();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout1).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout2).getVisibility());
        // 500 of AMOUNT1 against the target under the hidden (blank) key, which the start leaves at 1
        // (Home's day count shares it): 500 / 1000 / 1 * 100 = 50 (%)
        assertEquals("50", ((TextView) view.findViewById(R.id.hud_featured_playlist_name1)).getText().toString());
        assertEquals("120", ((TextView) view.findViewById(R.id.hud_featured_playlist_name2)).getText().toString());
    }

    @Test
    public void claimingALotteryRewardOpensTheWheel() {
        RewardDialog.showRewardDialog(activity, items("[{\"type\":\"LOTTERY\",\"value\":\"1\"}]"));
        View view = content();
        // With only a LOTTERY item, layout1 is GONE, whereas the amounts case above shows it.
        assertEquals(View.GONE, view.findViewById(R.id.layout1).getVisibility());

        view.findViewById(R.id.hud_featured_playlist_name4).performClick();
        // Runs the posted work, so the reward dialog's dismissal and the wheel's show have both
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RewardDialog.rewardDialog.isShowing());
        assertTrue(LotteryDialog.dialog.isShowing());
    }
}
