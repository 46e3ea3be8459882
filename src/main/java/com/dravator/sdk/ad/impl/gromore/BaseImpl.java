package com.dravator.sdk.ad.impl.gromore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.dravator.app.sdk.AdRequest;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the GroMore ad classes share: the request they were made for, the network and eCPM the
 * mediation reports, and the events they send.
 */
public abstract class BaseImpl {
    public Context context;
    public String codeId;
    public String userId;
    public String slotTag;
    public String scenarioId;
    public String trackingId;
    public boolean muted;
    public float volume;
    public AdOrientation orientation;
    public Map<String, Object> extraData;
    public int imageWidth, imageHeight;
    public boolean cached, rewardCached;
    /** The winning network, its unit and eCPM, as the mediation reports them. */
    public String ecpm, adnName, adnSlotId;
    public final List<String> loadedAdns = new ArrayList<>();

    public BaseImpl(AdRequest request) {
        context = request.activity;
        codeId = request.adUnitId;
        userId = request.userId;
        slotTag = request.target;
        orientation = request.orientation;
        volume = request.volume;
        extraData = request.extraData;
    }

    public abstract AdType getAdType();

    public Map<String, Object> getBaseEvent() {
        Map<String, Object> event = new HashMap<>();
        event.put("ad_type", getAdType().getValue());
        event.put("ad_platform", "gromore");
        event.put("ad_unit_id", codeId);
        event.put("adn", adnName);
        event.put("ecpm", ecpm);
        event.put("adn_load", loadedAdns.toString());
        return event;
    }

    public AdInfo getAdInfo() {
        AdInfo info = new AdInfo();
        info.adType = getAdType();
        info.adUnitId = codeId;
        info.adnName = adnName;
        info.ecpm = ecpm;
        return info;
    }

    public AdError getAdError(CSJAdError error) {
        return getAdError(error.getCode(), error.getMsg());
    }

    public AdError getAdError(int code, String message) {
        return new AdError(code, message);
    }

    /** Counts the error by code and ad type, like the SDK errors the rewarded video records. */
    public void trackError(int code, String message) {
        WCoreData.get().recordAdErrorForType("AD_ERROR_" + code, getAdType());
    }

    public void setGMAdEcpmInfo(MediationAdEcpmInfo info) {
        if (info == null) return;
        ecpm = info.getEcpm();
        adnName = info.getSdkName();
        adnSlotId = info.getSlotId();
    }

    public void setGMAdLoadInfo(List<MediationAdLoadInfo> infos) {
        loadedAdns.clear();
        if (infos == null) return;
        for (MediationAdLoadInfo info : infos) loadedAdns.add(info.getAdnName());
    }

    /** The attribution platform's name for the network that served the ad; null when it has none. */
    public String getTrackingIOAdPlatform() {
        if ("pangle".equals(adnName)) return "csj";
        if ("gdt".equals(adnName)) return "gdt";
        if ("ks".equals(adnName)) return "kuaishou";
        return null;
    }

    /** Passed to each network with the request, for its server-side reward check. */
    public Object getCustomData() {
        return extraData;
    }
}
