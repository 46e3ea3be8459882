/*
 * The two screen orientations an ad request can carry.
 */
package com.dravator.sdk.ad.framework.adinfo;

public enum AdOrientation {
    VERTICAL,
    HORIZONTAL
}
