/*
 * The WeChat SDK opens this activity with a result intent. onCreate passes that intent to an
 * IWXAPI built from ConfigHolder.appId, which reports back through onReq or onResp, and then the
 * activity finishes at once. Only a successful SendAuth response, while ConfigHolder.listener is a
 * LoginListener, goes on to the server.
 */
package com.elrerex.cgjnz.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.dialog.LoginListener;
import app.dialog.ResultConsumer;
import app.dialog.WechatBindSubscriber;
import app.wx.ConfigHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Where the WeChat app answers the sign-in that LoginDialog sent: the sign-in code goes to the
 * server (WechatBindSubscriber) and the result to the waiting login (ResultConsumer).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, ConfigHolder.appId, false).handleIntent(getIntent(), this);
        // The activity has no UI and closes right away. The bind request continues in the
        // Flowable, and ResultConsumer holds the listener, not the activity.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A denied or cancelled sign-in, another response type, or no waiting LoginListener all
        // end here, and the waiting login receives nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                && ConfigHolder.listener instanceof LoginListener) {
            // The one-time sign-in code is sent by WechatBindSubscriber on an io thread.
            // ResultConsumer gets the result on the main thread.
            Flowable.create(new WechatBindSubscriber(((SendAuth.Resp) resp).code), BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultConsumer((LoginListener) ConfigHolder.listener));
        }
    }
}
