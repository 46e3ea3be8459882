/*
 * Stand-in for the Umeng common SDK's entry point (com.umeng.commonsdk.UMConfigure): keeps what the
 * app hands it (app key, channel, the user's consent) and gives this install's Umeng ids. No OAID
 * service exists here, so an OAID request is never answered.
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public final class UMConfigure {
    public static boolean logEnabled;
    public static String appKey;
    public static String channel;
    public static boolean policyGranted;
    public static boolean initialized;
    private static final String umid = UUID.randomUUID().toString();
    private static final String zid = UUID.randomUUID().toString();

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelId) {
        appKey = key;
        channel = channelId;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context, String key, String channelId, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelId;
        initialized = policyGranted;
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
    }

    public static String getUmengZID(Context context) {
        return zid;
    }

    public static String getUMIDString(Context context) {
        return umid;
    }
}
