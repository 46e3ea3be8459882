/*
 * Ad formats, each with the lowercase value used in config keys and event fields; for example,
 * REWARDED_VIDEO gives "rewarded_video".
 */
package com.dravator.sdk.ad.framework.adinfo;

public enum AdType {
    SPLASH("splash"),
    REWARDED_VIDEO("rewarded_video"),
    NATIVE("native"),
    INTERSTITIAL_FULL("interstitial_full"),
    FULL_SCREEN_VIDEO("full_screen_video");

    private final String value;

    AdType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
