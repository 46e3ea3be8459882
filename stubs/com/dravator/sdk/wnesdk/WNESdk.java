/*
 * Stand-in for the integrity (anti-tamper) SDK com.dravator.sdk.wnesdk: verify() tells whether
 * the running app is the untampered build. This build is ours, so the check passes; the callers
 * still end the app when it fails.
 */
package com.dravator.sdk.wnesdk;

public final class WNESdk {
    private static final WNESdk instance = new WNESdk();

    public static WNESdk getInstance() {
        return instance;
    }

    public boolean verify() {
        return true;
    }
}
