/* Stand-in for the Pangle (CSJ) GroMore ad SDK, com.bytedance.sdk.openadsdk: only the members the app calls. */
package com.bytedance.sdk.openadsdk.mediation.manager;

/** One network's answer to a load: which network and unit, and how it ended. */
public class MediationAdLoadInfo {
    private final String adnName, slotId;

    public MediationAdLoadInfo(String adnName, String slotId) {
        this.adnName = adnName;
        this.slotId = slotId;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getSlotId() {
        return slotId;
    }
}
