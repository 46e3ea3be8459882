/*
 * Receives device-ID callbacks through d_2 and keeps the latest non-empty device ID in WCoreData
 * under one key, while the config callback c only logs.
 */
package app.adtrack;

import logging.Logger2;

import Q1.d_2;

import com.dravator.common.data.WCoreData;

import org.json.JSONObject;

import util.StringUtils;

public final class AdSparkIdListener implements d_2 {
    @Override
    public final void a(String did, String iid, String ssid) {
        Logger2.log("RangersAppLogSdkAdSpark", "onIdLoaded " + did);
        // Empty IDs are skipped, so an earlier stored value is not overwritten by a blank one.
        if (!StringUtils.isEmpty(did)) {
            WCoreData.get().saveString("adspark_did", did);
        }
    }

    @Override
    public final void b(boolean hasUpdate, String oldDid, String newDid,
            String newIid, String newSsid, String newAbSdkVersion, String newAbClient) {
        Logger2.log("RangersAppLogSdkAdSpark", "onRemoteIdGet:" + newDid);
        // Writes the same key as a, so whichever callback runs last decides the stored ID.
        if (!StringUtils.isEmpty(newDid)) {
            WCoreData.get().saveString("adspark_did", newDid);
        }
    }

    @Override
    public final void c(boolean hasUpdate, JSONObject settings) {
        Logger2.log("RangersAppLogSdkAdSpark", "onRemoteConfigGet");
    }
}
