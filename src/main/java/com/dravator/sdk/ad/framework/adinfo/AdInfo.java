package com.dravator.sdk.ad.framework.adinfo;

/** What is known of a loaded ad: its type, unit, the network that filled it and its eCPM. */
public class AdInfo {
    public AdType adType;
    public String adUnitId;
    public String adnName;
    public String ecpm;

    @Override
    public String toString() {
        return "AdInfo{adType=" + adType + ", adUnitId='" + adUnitId + "', adnName='" + adnName
                + "', ecpm='" + ecpm + "'}";
    }
}
