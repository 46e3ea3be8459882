/*
 * Receives device-ID callbacks through d_2 and stores each non-empty device ID in WCoreData under
 * its own key, kept apart from the other tracker's key. The config callback c does nothing.
 */
package app.adtrack;

import logging.Logger2;

import Q1.d_2;

import com.dravator.common.data.WCoreData;

import org.json.JSONObject;

import util.StringUtils;

public final class OceanengineIdListener implements d_2 {
    @Override
    public final void a(String did, String iid, String ssid) {
        Logger2.log("RangersAppLogSdkOceanengine", "onIdLoaded " + did);
        if (!StringUtils.isEmpty(did)) {
            WCoreData.get().saveString("oceanengine_did", did);
        }
    }

    @Override
    public final void b(boolean hasUpdate, String oldDid, String newDid,
            String newIid, String newSsid, String newAbSdkVersion, String newAbClient) {
        Logger2.log("RangersAppLogSdkOceanengine", "onIdLoaded");
        // Uses the new ID from the update; an empty one leaves the stored value unchanged.
        if (!StringUtils.isEmpty(newDid)) {
            WCoreData.get().saveString("oceanengine_did", newDid);
        }
    }

    @Override
    public final void c(boolean hasUpdate, JSONObject settings) {
    }
}
