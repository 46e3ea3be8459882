package com.elrerex.cgjnz.app.ui.activity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravator.app.sdk.ErrorMessages;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.api.WCoreApi;
import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.transfer_record.TransferRecordActivity;
import com.elrerex.cgjnz.app.ui.view.MusicUserAmount1InfoView;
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
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import app.dialog.ErrorDialog;
import app.dialog.LoginDialog;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import app.transfer.PlaceholderListener;
import gcserver.GcStubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransferTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GcStubServer server;

    @Before
    public void setUp() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        WCoreData.get().init(app);
        WCoreData.get().store.mmkv.clearAll();
        WCoreData.get().saveString("client_id", "client-1");
        WCoreData.get().saveString("client_secret", "secret-1");
        WCoreData.get().saveString("channel_id", "test");
        server = new GcStubServer("client-1", "secret-1");
        System.setProperty("gcapi.base_url", "http://127.0.0.1:" + server.start(0) + "/");
        WCoreApi.refreshUserToken();
        ErrorDialog.getInstance().dialog = null;
        LoginDialog.dialog = null;
        WXAPIFactory.installed = false;
        WXAPIFactory.sent.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("gcapi.base_url");
    }

    private static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theRedPacketBalanceOpensTheWithdrawalScreenOnItsPanel() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MusicUserAmount1InfoView balance = new MusicUserAmount1InfoView(host, null);

        balance.amountText.performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TransferActivity.class.getName(), next.getComponent().getClassName());
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, screen.transferView.amount1View.getVisibility());
        assertEquals(View.INVISIBLE, screen.transferView.amount2View.getVisibility());
    }

    @Test
    public void theWithdrawalScreenShowsTheServersErrorForItsTiers() throws Exception {
        Robolectric.buildActivity(TransferActivity.class).setup();

        assertTrue(runUntil(() -> ErrorDialog.getInstance().dialog != null && ErrorDialog.getInstance().dialog.isShowing()));
        TextView message = ErrorDialog.getInstance().dialog.findViewById(R.id.view_error_message);
        String expected = ErrorMessages.errorMessage(new ErrorInfo(ErrorCode.REQUEST_INVALID.info.code, ErrorCode.REQUEST_INVALID.name()));
        assertEquals(expected, message.getText().toString());
    }

    @Test
    public void bindingWeChatSendsWeChatsSignInCodeToTheServer() throws Exception {
        WCoreData.get().saveString("wechat_appid", "wx-app");
        WXAPIFactory.installed = true;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginDialog.show(host, new PlaceholderListener());
        LoginDialog.dialog.findViewById(R.id.view_check_box).performClick();
        LoginDialog.dialog.findViewById(R.id.cvbtn_wx).performClick();
        assertTrue(WXAPIFactory.sent.get(0) instanceof SendAuth.Req);

        // WeChat answers as it does on a phone: it starts the app's WXEntryActivity with the code.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "code-from-wechat";
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class).putExtras(extras)).setup();

        GcStubServer.User user = server.users.values().iterator().next();
        assertTrue(runUntil(() -> !LoginDialog.dialog.isShowing()));
        assertNotNull(user.wechatOpenId);
        assertEquals(user.wechatOpenId, WCoreData.get().getString("wechat_open_id"));
    }

    @Test
    public void theRecordsScreenClosesOnBack() {
        TransferRecordActivity records = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
        assertFalse(records.isFinishing());

        records.findViewById(R.id.btn_risk_management).performClick();

        assertTrue(records.isFinishing());
    }
}
