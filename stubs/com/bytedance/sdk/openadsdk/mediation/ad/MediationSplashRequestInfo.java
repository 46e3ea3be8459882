/* Stand-in for the Pangle (CSJ) GroMore ad SDK, com.bytedance.sdk.openadsdk: only the members the app calls. */
package com.bytedance.sdk.openadsdk.mediation.ad;

/** A fallback network's splash unit, used when the mediation config cannot be fetched. */
public abstract class MediationSplashRequestInfo {
    public final String adnName, adnSlotId, appId, appKey;

    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
        this.adnName = adnName;
        this.adnSlotId = adnSlotId;
        this.appId = appId;
        this.appKey = appKey;
    }
}
