/*
 * Handles the outcome of the push registration started by InitTask. A failure is only logged. On
 * success, the push intent service class set on the task's Umeng is handed to the push agent, and
 * any exception from that step is swallowed.
 */
package com.dravator.app.sdk;

import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import logging.Logger2;

/**
 * umeng push sdk 回调
 */
public final class PushRegisterCallback implements UPushRegisterCallback {
    public final InitTask task;

    public PushRegisterCallback(InitTask task) {
        this.task = task;
    }

    @Override
    public final void onFailure(String errCode, String errDesc) {
        Logger2.log("Umeng", "PushAgent onFailure errCode:" + errCode + " errDesc:" + errDesc);
    }

    @Override
    public final void onSuccess(String deviceToken) {
        final InitTask initTask = task;
        Logger2.log("Umeng", "PushAgent onSuccess deviceToken " + deviceToken);
        try {
            // Stays null unless Umeng.setPushServer was called, in which case no service class is
            // set.
            if (initTask.umeng._pushServer != null) {
                PushAgent.getInstance(initTask.context)
                        .setPushIntentServiceClass(initTask.umeng._pushServer);
            }
        } catch (Exception e) {
        }
    }
}
