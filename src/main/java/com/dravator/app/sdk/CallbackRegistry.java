package com.dravator.app.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Whoever wants to know that a rewarded video is on screen. */
public final class CallbackRegistry {
    public static final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    public interface Callback {
        void onRewardedVideoShow();
    }
}
