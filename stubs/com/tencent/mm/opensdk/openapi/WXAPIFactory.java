/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): makes the app's handle on the WeChat
 * app. There is no WeChat app here: it counts as not installed unless a test sets `installed`
 * (and, if it likes, `supportApi`). A request sent to an installed WeChat is kept in `sent`; the
 * WeChat app's answer comes back as it does on a phone, as the extras of an intent that starts the
 * app's WXEntryActivity (BaseResp.toBundle), which hands it to handleIntent.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

public final class WXAPIFactory {
    /** Whether the WeChat app is on the phone. */
    public static boolean installed;
    /** The API level the installed WeChat app supports. */
    public static int supportApi = 0x28000000;
    /** Requests the installed WeChat app has received. */
    public static final List<BaseReq> sent = new ArrayList<>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return installed;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public int getWXAppSupportAPI() {
                return installed ? supportApi : 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!installed) {
                    return false;
                }
                sent.add(req);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || !extras.containsKey("_wxapi_sendauth_resp_token")) {
                    return false;
                }
                handler.onResp(new SendAuth.Resp(extras));
                return true;
            }
        };
    }
}
