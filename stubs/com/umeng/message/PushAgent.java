/*
 * Stand-in for Umeng push (com.umeng.message.PushAgent): keeps the registration callback and the
 * service class. No push service exists here, so a registration is never answered.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

public final class PushAgent {
    private static PushAgent instance;
    public UPushRegisterCallback registerCallback;
    public Class<?> pushIntentServiceClass;
    public boolean appStarted;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        registerCallback = callback;
    }

    public void setPushIntentServiceClass(Class<?> serviceClass) {
        pushIntentServiceClass = serviceClass;
    }

    public void onAppStart() {
        appStarted = true;
    }
}
