package com.dravator.sdk.ad.framework.adinfo;

/** The ad network: the GroMore mediation and the networks it falls back to. */
public enum AdPlatform {
    GROMORE,
    PANGLE,
    GDT,
    KUAISHOU
}
