/*
 * Robolectric tests of the settings and account screens, each starting with the test server up and
 * Home started. They cover the game header opening MusicSettingsActivity and its rows, and
 * LogOutActivity's agree box gating the cancellation request and the ErrorDialog with retry that
 * follows. They also cover WFeedbackActivity's empty-form toast and sent form, back navigation
 * through H5Activity's web history, and TestUIActivity's two prompts. ErrorDialog and PopupHolder
 * hold their dialogs statically, so setUp clears them. Requests are observed through the server's
 * queries list.
 */
package com.elrerex.cgjnz.app.ui.activity.music_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static gcserver.TestClient.runUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.sdk.ErrorMessages;
import com.dravator.app.sdk.feedback.WFeedbackActivity;
import com.dravator.app.ui.activity.h5.H5Activity;
import com.dravator.app.ui.activity.test_ui.TestUIActivity;
import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.game.MusicGameActivity;
import com.elrerex.cgjnz.app.ui.activity.logout.LogOutActivity;
import com.elrerex.cgjnz.app.ui.activity.main.HomeActivity;
import com.elrerex.cgjnz.app.ui.activity.splash.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import app.ad.AdUtils;
import app.dialog.ErrorDialog;
import app.dialog.PopupHolder;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import gcserver.GcStubServer;
import gcserver.TestClient;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private GcStubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestClient.start();
        home = new AppDriver().home();
        ErrorDialog.getInstance().dialog = null;
        PopupHolder.dialog = null;
    }

    /** The cancellation's query text is hidden (blank). */
    private long blankQueries() {
        // The cancellation test compares this count before and after each submit to learn whether
        // the request went out.
        return server.queries.stream().filter(String::isEmpty).count();
    }

    @After
    public void tearDown() {
        TestClient.stop(server);
    }


    @Test
    public void theUserHeaderOnTheGameOpensSettingsWhoseRowsLeadOn() {
        home.findViewById(R.id.game_image).performClick();
        // Robolectric does not launch started activities, so the game is built from Home's
        // captured intent.
        MusicGameActivity game = Robolectric.buildActivity(MusicGameActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        game.findViewById(R.id._MusicUserInfoView).performClick();
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(MusicSettingsActivity.class.getName(), next.getComponent().getClassName());

        MusicSettingsActivity settings = Robolectric.buildActivity(MusicSettingsActivity.class, next).setup().get();
        RecyclerView rows = settings.recyclerView;
        // Measuring and laying out at a fixed size makes the RecyclerView create its row views, so
        // getChildAt and findViewHolderForAdapterPosition can find them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(5, rows.getAdapter().getItemCount());
        // The row titles and the keys Navigator tells them by are hidden (blank), so each row matches its first
        // branch: the sign-out dialog.
        rows.getChildAt(2).performClick();
        // The click opened the dialog held by PopupHolder, and its close view dismisses it again.
        assertSame(PopupHolder.dialog, ShadowDialog.getLatestDialog());
        assertTrue(PopupHolder.dialog.isShowing());
        PopupHolder.dialog.findViewById(R.id._ImageViewClose).performClick();
        assertFalse(PopupHolder.dialog.isShowing());

        // The on/off row keeps its state (on until switched off).
        SettingsAdapter.ItemHolder toggleRow = (SettingsAdapter.ItemHolder) rows.findViewHolderForAdapterPosition(0);
        assertTrue(toggleRow.iconView.isSelected());
        toggleRow.iconView.performClick();
        assertFalse(toggleRow.iconView.isSelected());
        // The switched-off state is written to WCoreData; reading it with a default of true and
        // getting false shows the write happened.
        assertFalse(WCoreData.get().getBooleanOrDefault("", true));

        settings.findViewById(R.id.nav_back).performClick();
        // nav_back finishes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancellationNeedsTheBoxThenAsksTheServerAndShowsItsAnswer() throws Exception {
        LogOutActivity screen = Robolectric.buildActivity(LogOutActivity.class).setup().get();
        // The screens' own loads reach the server first (no new query for half a second).
        for (int n = -1; n != server.queries.size(); Thread.sleep(500)) {
            n = server.queries.size();
            shadowOf(Looper.getMainLooper()).idle();
        }
        long asked = blankQueries();

        screen.findViewById(R.id.submit_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the agree box unchecked, submit sends no new query of this kind and opens no error
        // dialog.
        assertEquals(asked, blankQueries());
        assertNull(ErrorDialog.getInstance().dialog);

        screen.agreeCheckBox.setChecked(true);
        screen.findViewById(R.id.submit_text).performClick();
        // The cancellation query is hidden (blank): the server answers with its error, shown with a retry.
        assertTrue(runUntil(() -> ErrorDialog.getInstance().dialog != null && ErrorDialog.getInstance().dialog.isShowing()));
        // The checked submit sent exactly one more query of this kind.
        assertEquals(asked + 1, blankQueries());
        TextView message = ErrorDialog.getInstance().dialog.findViewById(R.id.view_error_message);
        // The expected text is what ErrorMessages builds for a REQUEST_INVALID code with that
        // message. startsWith allows more text after it.
        String expected = ErrorMessages.errorMessage(new ErrorInfo(ErrorCode.REQUEST_INVALID.info.code, "Syntax Error"));
        assertTrue(message.getText().toString(), message.getText().toString().startsWith(expected));
        // After the round trip, client_id holds the client id the server issued for this client.
        assertEquals("cgjnz-local-client-000001", WCoreData.get().getString("client_id"));

        ErrorDialog.getInstance().dialog.findViewById(R.id.txtbtn_2).performClick();
        // The retry button sends the cancellation again, which brings the count to asked + 2.
        assertTrue(runUntil(() -> blankQueries() == asked + 2));
    }

    @Test
    public void feedbackRefusesAnEmptyFormAndSendsAFilledOne() throws Exception {
        // Gives the active network the internet capability, so a lack of connectivity is not what
        // stops a submit.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        WFeedbackActivity screen = Robolectric.buildActivity(WFeedbackActivity.class).setup().get();
        screen.findViewById(R.id._TextViewSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(""));
        // The empty form showed a toast and sent no createGCFeedback query.
        assertFalse(server.queries.toString().contains("createGCFeedback"));

        ((EditText) screen.findViewById(R.id._EditTextTitle)).setText("Crash");
        ((EditText) screen.findViewById(R.id._EditTextContent)).setText("On start");
        ((EditText) screen.findViewById(R.id._EditTextContact)).setText("me@example.org");
        // Reset so that the count below only sees toasts from the second submit.
        ShadowToast.reset();
        Thread.sleep(1100); // a second tap on the same button within a second is ignored
        screen.findViewById(R.id._TextViewSubmit).performClick();

        assertTrue(runUntil(() -> ShadowToast.shownToastCount() == 1));
        // The sent mutation carries the contact text and the BUG category.
        assertTrue(server.queries.stream().anyMatch(q -> q.contains("createGCFeedback") && q.contains("\"me@example.org\", category: BUG")));
        // The mutation's closing text is hidden (blank): the server answers with its error, shown as a toast.
        assertFalse(AdUtils.loadingDialog.isShowing());
        // The loading dialog is dismissed and the screen stays open after the error.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backOnAPageGoesBackInItsHistoryFirst() {
        // Built with a local URL in EXTRA_URL. The history is then cleared and refilled by hand so
        // that it holds exactly two entries.
        Intent intent = new Intent().putExtra(H5Activity.EXTRA_URL, "http://127.0.0.1/a");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        // The page, then a link on it that opens another one in the same web view.
        page.h5CoreHolder.webView.clearHistory();
        shadowOf(page.h5CoreHolder.webView).pushEntryToHistory("http://127.0.0.1/a");
        shadowOf(page.h5CoreHolder.webView).pushEntryToHistory("http://127.0.0.1/b");

        // The first back press goes to the earlier page and keeps the activity. With no history
        // left, the second press finishes it.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theTestScreenOpensBothPrompts() {
        TestUIActivity screen = Robolectric.buildActivity(TestUIActivity.class).setup().get();

        // Each button shows a dialog; the first is dismissed before the second button is tried.
        screen.findViewById(R.id.bt_check_ad).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        screen.findViewById(R.id.bt_show_exchange_success).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
