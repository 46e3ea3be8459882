/*
 * Adapts the Umeng analytics, remote-config and push SDKs to the AnalyticsProvider interface as
 * one shared instance. preInit stores the context and pre-initialises with the stored app key and
 * channel. init stores the context and starts InitTask on a new thread, but only when the
 * analytics class can be loaded. getId, getOaid(OnGetOaidListener), submitPolicyGrantResult and
 * onEvent use the stored context, so preInit or init must come first.
 */
package com.dravator.app.sdk;

import android.content.Context;

import analytics.AnalyticsProvider;
import analytics.OaidCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.message.PushAgent;
import com.dravator.common.data.WCoreData;
import logging.Logger2;

import java.util.Map;

public class Umeng implements AnalyticsProvider {
    private static volatile Umeng instance;

    /**
     * The method-level lock means at most one instance is ever created, even with concurrent first
     * calls.
     */
    public static synchronized Umeng get() {
        if (instance == null) {
            synchronized (Umeng.class) {
                instance = new Umeng();
            }
        }
        return instance;
    }

    private final static String TAG = "Umeng";

    private Context context;
    private boolean impl;

    private boolean setUserIdExec = false;

    /**
     * Package-private so PushRegisterCallback can read it after push registration succeeds. It
     * must be set before then to take effect.
     */
    Class _pushServer;

    public void setPushServer(Class pushServer) {
        this._pushServer = pushServer;
    }

    /**
     * impl records whether the analytics class can be loaded; when it is false, init starts
     * nothing.
     */
    public Umeng() {
        try {
            // 检查是否引入了友盟统计 SDK
            Class.forName("com.umeng.analytics.MobclickAgent");
            impl = true;
        } catch (ClassNotFoundException e) {
            impl = false;
            e.printStackTrace();
        }
    }


    @Override
    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    @Override
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    @Override
    public void init(Context context) {
        this.context = context;
        if (impl) {
            new Thread(new InitTask(this, context)).start();
        }
    }

    /**
     * Uses the stored channel id as is, without the "_main" fallback InitTask applies. A value
     * found under it is saved as "umeng_config_json", and only when none is found is the
     * rewarded-video key tried.
     */
    final void getConfig() {
        final String channelId = WCoreData.get().getString("channel_id");
        final String configValue = UMRemoteConfig.getInstance().getConfigValue(channelId);
        if (configValue != null) {
            WCoreData.get().saveString("umeng_config_json", configValue);
            return;
        }
        getW_SDK_LOCAL_REWARDED_VIDEO();
    }

    /**
     * A missing value leaves any earlier "w_sdk_local_rewarded_video" entry untouched.
     */
    private void getW_SDK_LOCAL_REWARDED_VIDEO() {
        final String configValue = UMRemoteConfig.getInstance().getConfigValue("W_SDK_LOCAL_REWARDED_VIDEO");
        if (configValue != null) {
            Logger2.log(TAG, "W_SDK_LOCAL_REWARDED_VIDEO:\n" + configValue);
            WCoreData.get().saveString("w_sdk_local_rewarded_video", configValue);
        }
    }

    @Override
    public void getId() {
        Logger2.log(TAG, "getId");
        final String umengZID = UMConfigure.getUmengZID(context);
        final String umengId = UMConfigure.getUMIDString(context);
        // The OAID is fetched with the WCoreData context rather than the stored one, and is saved
        // later by OaidListener.
        UMConfigure.getOaid(WCoreData.get().getContext(), new OaidListener());
        WCoreData.get().saveString("umeng_id", umengId);
        WCoreData.get().saveString("umeng_zid", umengZID);
    }

    public void getOaid(OnGetOaidListener callback) {
        UMConfigure.getOaid(this.context, callback);
    }

    public void getOaid(OaidCallback callback) {
        UMConfigure.getOaid(WCoreData.get().getContext(), new OaidResultListener(callback));
    }

    @Override
    public void preInit(Context context) {
        this.context = context;
        final String channelId = WCoreData.get().getString("channel_id");
        final String umengAppKey = WCoreData.get().getString("umeng_appkey");
        // SDK logging follows the app's debug flag, and is set before preInit.
        UMConfigure.setLogEnabled(Logger2.isDebug());
        UMConfigure.preInit(context, umengAppKey, channelId);
    }

    @Override
    public void submitPolicyGrantResult(boolean grantResult) {
        UMConfigure.submitPolicyGrantResult(context, grantResult);
    }

    public void onAppStart(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }

    /**
     * 友盟统计 自定义事件
     */
    public synchronized void onEvent(Map<String, Object> params) {
        // A null map skips both the one-time sign-in and the event.
        if (params == null) {
            return;
        }

        // Sign-in happens once per instance, as soon as a non-null user_id is stored. Until then
        // it is retried on every event.
        if (!setUserIdExec) {
            final String userid = WCoreData.get().getString("user_id");
            if (userid != null) {
                MobclickAgent.onProfileSignIn(userid);
                setUserIdExec = true;
            }
        }

        // 事件名取自 "category"
        if (!params.containsKey("category")) {
            return;
        }
        Object eventId = params.get("category");
        if (eventId == null) {
            return;
        }
        // 这里限制最大长度 128 的string
        if (eventId.toString().length() > 128) {
            return;
        }

        // Only the category is reported; the other entries in params are not sent.
        MobclickAgent.onEvent(context, eventId.toString());
    }

    @Override
    public void track(Map<String, Object> params) {
        // Delegates, so tracking gets the same null and length filtering and the same lock as
        // onEvent.
        this.onEvent(params);
    }
}
