/*
 * Sets up the Umeng SDKs when run. First it configures remote config with auto-update off, local
 * defaults and a status listener. Then, only when an app key is stored, it initialises the SDK,
 * saves device identifiers and registers for push. The config listener and push callback both keep
 * this task to reach its Umeng and context.
 */
package com.dravator.app.sdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.impl.umeng.R;
import logging.Logger2;
import util.StringUtils;

public final class InitTask implements Runnable {
    public final Umeng umeng;
    public final Context context;

    public InitTask(Umeng umeng, Context context) {
        this.umeng = umeng;
        this.context = context;
    }

    @Override
    public final void run() {
        UMRemoteConfig remoteConfig = UMRemoteConfig.getInstance();
        RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
        // With auto-update off, fetched values only take effect when ConfigStatusListener calls
        // activeFetchConfig after a fetch.
        builder.setAutoUpdateModeEnabled(false);
        remoteConfig.setConfigSettings(builder.build());
        UMRemoteConfig.getInstance().setDefaults(R.xml.cloud_config_parms);
        UMRemoteConfig.getInstance().setOnNewConfigfecthed(new ConfigStatusListener(this));

        final String umengAppKey = WCoreData.get().getString("umeng_appkey");
        Logger2.log("Umeng", "umengAppKey:" + umengAppKey);

        // A missing or empty key stops here, after remote config is set up but before SDK init, ID
        // saving and push registration.
        if (StringUtils.isEmpty(umengAppKey)) return;

        final String umengMessageSecret = WCoreData.get().getString("umeng_message_secret");
        String channelId = WCoreData.get().getString("channel_id");
        // Only null falls back to "_main"; an empty stored channel is passed on as is.
        if (channelId == null) {
            channelId = "_main";
        }

        UMConfigure.init(context, umengAppKey, channelId, 1, umengMessageSecret);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // The OAID arrives later through InitOaidListener. The ZID and UMID below are read and
        // saved right away.
        UMConfigure.getOaid(context, new InitOaidListener());
        final String umengZID = UMConfigure.getUmengZID(context);
        final String umengId = UMConfigure.getUMIDString(context);
        WCoreData.get().saveString("umeng_zid", umengZID);
        WCoreData.get().saveString("umeng_id", umengId);

        // 启动友盟推送
        PushAgent.getInstance(context).register(new PushRegisterCallback(this));
    }
}
