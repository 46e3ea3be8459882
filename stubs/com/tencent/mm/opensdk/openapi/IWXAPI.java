/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the app's handle on the WeChat app.
 * Only the members the app uses; WXAPIFactory makes the one implementation.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
