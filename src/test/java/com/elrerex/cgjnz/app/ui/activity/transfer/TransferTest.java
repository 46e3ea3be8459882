/*
 * Tests the withdrawal screen, the record screen and the game screen's header against a test
 * server. setUp starts the server through TestClient, gives it a WeChat app id, clears the static
 * login and auth dialogs and the fake WeChat API's state, then drives the app through the
 * launcher, consent and the splash to Home, so every test starts with Home open. Helpers open the
 * game screen, search the view tree for a type, play the WeChat sign-in round trip and give the
 * large-amount panel one selectable tier. Results arrive off the main thread, so most checks poll
 * with TestClient.runUntil.
 */
package com.elrerex.cgjnz.app.ui.activity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static gcserver.TestClient.runUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alipay.sdk.app.AuthTask;
import com.dravator.app.graphql.gen.types.WLargeAmountTransferItem;
import com.dravator.app.graphql.gen.types.WRatioTransferItem;
import com.dravator.app.sdk.ErrorMessages;
import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.main.HomeActivity;
import com.elrerex.cgjnz.app.ui.activity.splash.AppDriver;
import com.elrerex.cgjnz.app.ui.activity.transfer_record.TransferRecordActivity;
import com.elrerex.cgjnz.app.ui.view.MusicTransferAmount1ListView;
import com.elrerex.cgjnz.app.ui.view.MusicTransferAmount1View;
import com.elrerex.cgjnz.app.ui.view.MusicTransferAmount2ListView;
import com.elrerex.cgjnz.app.ui.view.MusicTransferAmount2View;
import com.elrerex.cgjnz.app.ui.view.MusicUserAmount1InfoView;
import com.elrerex.cgjnz.app.ui.view.MusicUserAmount2InfoView;
import com.elrerex.cgjnz.app.ui.view.RPFOrCoinView;
import com.elrerex.cgjnz.app.ui.view.RPFOrRPView;
import com.elrerex.cgjnz.app.ui.view.TransferRecordView;
import com.google.gson.Gson;
import com.elrerex.cgjnz.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.device.ActivityLifecycleHelper;
import app.dialog.ActionHolder;
import app.dialog.AuthHelper;
import app.dialog.ErrorDialog;
import app.dialog.LoginDialog;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import gcserver.GcStubServer;
import gcserver.TestClient;
import app.common.LastClick;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    /**
     * Used as the context when intents are built by hand.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private GcStubServer server;
    private final AppDriver driver = new AppDriver();
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestClient.start();
        server.config.put("wechat_appid", "wx-app");
        // These dialogs are static; clearing them means a later check on them sees only what this
        // test opened.
        LoginDialog.dialog = null;
        AuthHelper.dialog = null;
        // WeChat starts out as not installed, with nothing sent, so sent.get(0) in a test is that
        // test's first request.
        WXAPIFactory.installed = false;
        WXAPIFactory.sent.clear();
        // Runs in setUp, so a failure reaching Home fails every test here.
        home = driver.home();
    }

    @After
    public void tearDown() {
        TestClient.stop(server);
    }


    @Test
    public void theRedPacketBalanceOpensTheWithdrawalScreenOnItsPanel() {
        Activity game = openGame();

        find(game.getWindow().getDecorView(), MusicUserAmount1InfoView.class).amountText.performClick();

        // The intent is taken from the game screen's shadow and built separately, so its panels
        // can be checked without the driver.
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(TransferActivity.class.getName(), next.getComponent().getClassName());
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, next).setup().get();
        // The red-packet balance opens the screen with panel 1 visible and panel 2 hidden.
        assertEquals(View.VISIBLE, screen.transferView.amount1View.getVisibility());
        assertEquals(View.INVISIBLE, screen.transferView.amount2View.getVisibility());
    }

    @Test
    public void theWithdrawalScreenShowsTheServersErrorForItsTiers() throws Exception {
        // Built without extras; its tier requests get the server's error.
        Robolectric.buildActivity(TransferActivity.class).setup();

        assertTrue(runUntil(() -> ErrorDialog.getInstance().dialog != null && ErrorDialog.getInstance().dialog.isShowing()));
        TextView message = ErrorDialog.getInstance().dialog.findViewById(R.id.view_error_message);
        // The expected text goes through ErrorMessages itself, so the check follows its formatting
        // and does not hard-code a message.
        String expected = ErrorMessages.errorMessage(new ErrorInfo(ErrorCode.REQUEST_INVALID.info.code, ErrorCode.REQUEST_INVALID.name()));
        assertEquals(expected, message.getText().toString());
    }

    @Test
    public void bindingWeChatSendsWeChatsSignInCodeToTheServer() throws Exception {
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class).setup().get();
        // Without a bound account, the WeChat button opens the sign-in dialog that bindWeChat
        // uses.
        largeAmountPanelWithATier(screen).weChatButton.containerView.performClick();

        bindWeChat();

        assertTrue(WXAPIFactory.sent.get(0) instanceof SendAuth.Req);
        GcStubServer.User user = server.users.values().iterator().next();
        // The server stored an open id for its first user, and the app saved the same value
        // locally.
        assertNotNull(user.wechatOpenId);
        assertEquals(user.wechatOpenId, WCoreData.get().getString("wechat_open_id"));
    }

    @Test
    public void theRecordsScreenClosesOnBack() {
        TransferRecordActivity records = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
        assertFalse(records.isFinishing());

        // Tapping btn_risk_management on this screen finishes it.
        records.findViewById(R.id.btn_risk_management).performClick();

        assertTrue(records.isFinishing());
    }

    /** The user binds WeChat in the open sign-in dialog; WeChat answers as on a phone: it starts WXEntryActivity with the code. */
    private void bindWeChat() throws Exception {
        // setUp reset this to false; only from here on does WeChat count as installed.
        WXAPIFactory.installed = true;
        // The check box is ticked before the WeChat button, in the order a user takes.
        LoginDialog.dialog.findViewById(R.id.view_check_box).performClick();
        LoginDialog.dialog.findViewById(R.id.cvbtn_wx).performClick();
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "code-from-wechat";
        Bundle extras = new Bundle();
        // The response is turned into extras the way the WeChat SDK does, and WXEntryActivity
        // receives them as it would from WeChat.
        answer.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class).putExtras(extras)).setup();
        // The dialog closing marks the end of the binding round trip.
        assertTrue(runUntil(() -> !LoginDialog.dialog.isShowing()));
    }

    private Activity openGame() {
        home.findViewById(R.id.game_image).performClick();
        // Going through the driver pauses and stops Home, as a real switch of screens would.
        return driver.open(shadowOf(home).getNextStartedActivity());
    }

    /**
     * A depth-first search that checks the root before its children and returns the first match,
     * or null if there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The instanceof test comes first in the condition, so the cast runs only on a ViewGroup;
        // a leaf view ends the search at itself.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theHeaderOnTheGameScreenOpensTheWithdrawalPanelsAndTellsTheNextLevel() throws Exception {
        server.users.values().iterator().next().level2 = 25; // the server's level, fetched again as a screen resumes
        Activity game = openGame();
        // The app picks up the new level when the game screen resumes; polling waits for it to
        // reach local storage.
        assertTrue(runUntil(() -> WCoreData.get().getInt("w_game_sdk_user_level2") == 25));
        View root = game.getWindow().getDecorView();
        View[] coinViews = {find(root, MusicUserAmount2InfoView.class).amountText, find(root, RPFOrCoinView.class).findViewById(R.id._ImageViewBg)};
        View[] redPacketViews = {find(root, MusicUserAmount1InfoView.class).arrowIcon, find(root, RPFOrRPView.class).findViewById(R.id._ImageViewBg)};
        // Panel 0 is reached from the coin views and panel 1 from the red-packet views; each click
        // must carry its own panel's index.
        for (int panel = 0; panel <= 1; panel++) {
            for (View view : panel == 0 ? coinViews : redPacketViews) {
                view.performClick();
                // getNextStartedActivity consumes the intent, so each click is checked against
                // only the screen it started.
                Intent next = shadowOf(game).getNextStartedActivity();
                assertEquals(TransferActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(panel, next.getIntExtra(TransferActivity.EXTRA_SELECT_INDEX, -1));
            }
        }

        // level 2 starts at 10 and level 3 at 40: 15 more to go
        game.findViewById(R.id._MusicUserQInfoView).findViewById(R.id._TextViewUserLevel).performClick();
        // Idling runs the posted work that shows the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchingThePlatformSwapsTheButtonsOnBothPanels() {
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class).setup().get();
        // amount2View is the large-amount panel and amount1View the ratio panel.
        MusicTransferAmount2View large = screen.transferView.amount2View;
        MusicTransferAmount1View ratio = screen.transferView.amount1View;

        // Alipay is chosen on each panel through a different widget: the text on one and the icon
        // on the other.
        large.platformSelectView.alipayText.performClick();
        ratio.infoView.platformSelectView.alipayIcon.performClick();
        assertEquals(View.VISIBLE, large.alipayButton.getVisibility());
        assertEquals(View.GONE, large.weChatButton.getVisibility());
        assertEquals(View.VISIBLE, ratio.alipayButton.getVisibility());
        assertEquals(View.GONE, ratio.weChatButton.getVisibility());

        // Going back to WeChat on the large panel leaves the ratio panel on Alipay, so each panel
        // keeps its own choice.
        large.platformSelectView.wechatIcon.performClick();
        assertEquals(View.VISIBLE, large.weChatButton.getVisibility());
        assertEquals(View.GONE, large.alipayButton.getVisibility());
        assertEquals(View.VISIBLE, ratio.alipayButton.getVisibility());
    }

    /** The tier list's query is hidden, so the server never sends tiers: the test puts one in as its answer would. */
    private static MusicTransferAmount2View largeAmountPanelWithATier(TransferActivity screen) {
        MusicTransferAmount2View large = screen.transferView.amount2View;
        // Gson reads the unquoted keys leniently; the 1000 returns in the query that the
        // withdrawal test checks.
        large.listView.items.add(new Gson().fromJson("{amount:1000,limit:1,fallback:1,threshold:1}", WLargeAmountTransferItem.class));
        large.listView.select(0);
        return large;
    }

    @Test
    public void aWithdrawalBindsTheAccountFirstThenSendsTheRequestAndShowsTheAnswer() throws Exception {
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class).setup().get();
        MusicTransferAmount2View large = largeAmountPanelWithATier(screen);

        // The first tap, before any binding, only opens the sign-in dialog.
        large.weChatButton.containerView.performClick();
        assertTrue(LoginDialog.dialog.isShowing());

        // bound: the request goes out; its text is hidden, so the server's error is shown
        bindWeChat();
        // Zeroing the last click time lets this tap through right after the previous one.
        LastClick.lastClickTime = 0;
        // Clearing old toasts means the polled toast comes from this request.
        ShadowToast.reset();
        large.weChatButton.containerView.performClick();
        String expected = ErrorMessages.errorMessage(new ErrorInfo(ErrorCode.REQUEST_INVALID.info.code, ErrorCode.REQUEST_INVALID.name()));
        assertTrue(runUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast())));
        // The server logs the open id followed by the tier amount, so an open id "x" would appear
        // as "x1000".
        assertTrue(server.queries.contains(server.users.values().iterator().next().wechatOpenId + "1000"));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void theRatioTiersCheckTheLevelTheBindingAndTheThresholdBeforeAWithdrawal() {
        // Index 1 opens the screen on its second panel.
        Intent open = new Intent(app, TransferActivity.class).putExtra(TransferActivity.EXTRA_SELECT_INDEX, 1);
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, open).setup().get();
        // the level's value, the threshold and the bound account are read under hidden (blank) keys, put in
        // by hand; the hidden string also holds the start's token, so it is blanked for "no account bound"
        WCoreData.get().saveInt("", 200);
        WCoreData.get().saveString("", "");
        MusicTransferAmount1ListView tiers = screen.transferView.amount1View.listView;
        tiers.items.add(new Gson().fromJson("{amount:100}", WRatioTransferItem.class));
        tiers.items.add(new Gson().fromJson("{amount:200}", WRatioTransferItem.class));
        // Selecting the second tier and rebinding marks the 200 tier as current before any tap.
        tiers.adapter.selectedIndex = 1;
        tiers.adapter.notifyDataSetChanged();
        // Lets the RecyclerView lay out its two rows.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View[] check = new View[2];
        for (int row = 0; row < 2; row++) {
            check[row] = tiers.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.level_check_icon);
        }

        check[0].performClick(); // a tier below the level: a toast only
        // A tier below the level does not get as far as creating the sign-in dialog.
        assertEquals(null, LoginDialog.dialog);
        LastClick.lastClickTime = 0;
        check[1].performClick(); // the level's tier, no account bound
        assertTrue(LoginDialog.dialog.isShowing());
        // Dismissed so that the next check sees only the dialog the next tap opens.
        LoginDialog.dialog.dismiss();

        // Any non-blank value counts as a bound account here.
        WCoreData.get().saveString("", "bound");
        LastClick.lastClickTime = 0;
        check[1].performClick(); // below the threshold: the hint, which its button closes
        assertTrue(ActionHolder.listener.isShowing());
        // The hint's _TextViewExec button closes it.
        ActionHolder.listener.findViewById(R.id._TextViewExec).performClick();
        assertFalse(ActionHolder.listener.isShowing());
    }

    @Test
    public void aBalanceChangeOnTheWithdrawalScreenAsksTheServerForTheNewRatio() throws Exception {
        // the two tier lists' queries are hidden (blank), as is the ratio's, which Home sent once
        assertTrue(runUntil(() -> hiddenQueries() == 1));
        Robolectric.buildActivity(TransferActivity.class).setup();
        // Opening the withdrawal screen adds its two tier list queries to Home's one: 1 + 2 = 3.
        assertTrue(runUntil(() -> hiddenQueries() == 3));

        // Stands for a balance change; at least one more query must follow.
        ActivityLifecycleHelper.notifyDataChanged(0);

        assertTrue(runUntil(() -> hiddenQueries() > 3));
    }

    private long hiddenQueries() {
        // Counts the server's logged queries that equal the empty string.
        return server.queries.stream().filter(""::equals).count();
    }

    @Test
    public void theAlipayBindingHandsTheServersAuthInfoToAlipay() throws Exception {
        // Cleared so the poll waits for the value this test produces.
        AuthTask.authInfo = null;
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class).setup().get();
        MusicTransferAmount2View large = largeAmountPanelWithATier(screen);
        // The Alipay button is used only after Alipay is chosen on the panel.
        large.platformSelectView.alipayIcon.performClick();
        large.alipayButton.containerView.performClick();

        // The agree icon is tapped before the auth button, as a user would.
        AuthHelper.dialog.findViewById(R.id.agree_icon).performClick();
        AuthHelper.dialog.findViewById(R.id.auth_btn_1).performClick();

        assertTrue(runUntil(() -> AuthTask.authInfo != null));
        // The app_id in the auth string is the client id that AppDriver gives the test server.
        assertTrue(AuthTask.authInfo.startsWith("apiname=com.alipay.account.auth&app_id=cgjnz-local-client-000001&target_id="));
        assertTrue(AuthTask.authInfo.contains("&sign="));
    }

    @Test
    public void pullingTheRecordsDownAsksForTheFirstPageAgain() throws Exception {
        TransferRecordActivity records = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
        TransferRecordView view = records.findViewById(R.id.transfer_record_view_id);
        // page 1 of 10; the rest of the query is hidden
        assertTrue(runUntil(() -> server.queries.contains("110")));

        // what the layout does when pulled: spin and tell its listener
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The layout's listener is private and set by the screen, so it is read by reflection to
        // fire a pull without a touch gesture.
        listener.setAccessible(true);
        // Set before the refresh, so the final check that it is off shows the screen stopped the
        // spinner after reloading.
        view.getRefreshLayout().setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view.getRefreshLayout())).onRefresh();

        // A second "110" query means the first page was asked for again.
        assertTrue(runUntil(() -> server.queries.stream().filter("110"::equals).count() == 2 && !view.getRefreshLayout().isRefreshing()));
    }
}
