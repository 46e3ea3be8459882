/*
 * Fills the "DeviceParams" JSON section with the carrier name, MCC/MNC, a client UDID and an open
 * UDID. Both IDs are resolved once and kept in static fields on IdProvider, so later calls from
 * any instance reuse them. On first resolution each ID is read from, or created in, the
 * "snssdk_openudid" key-value store, and the provider's idSuffix is appended. Valid stored or
 * Android-derived values are passed to an IdSyncer along with a callback.
 */
package app.collect;

import android.content.Context;
import util.StringUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.applog.store.kv.IKVStore;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.UUID;

import org.json.JSONObject;

import app.device.AndroidIdLoader;
import app.log.Logger;
import app.util.AndroidUtils;

public final class DeviceParamsInfo extends BaseCollector {
    public final Context context;
    public final JsonUtils jsonHelper;
    public final FilterConfig filterConfig;

    public DeviceParamsInfo(Context context, FilterConfig filterConfig, JsonUtils jsonHelper) {
        super(false, false);
        this.context = context;
        this.jsonHelper = jsonHelper;
        this.filterConfig = filterConfig;
    }

    @Override
    public final String getSectionName() {
        return "DeviceParams";
    }

    @Override
    public final boolean fillParams(JSONObject json) {
        // Filtering "carrier" skips both carrier and mcc_mnc. Blank values are never written.
        if (!filterConfig.isFiltered("carrier")){
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operatorName = manager != null ? manager.getNetworkOperatorName() : null;
            if (StringUtils.isNotBlank(operatorName)) {
                JsonUtils.putSafely(json, "carrier", operatorName);
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = telephonyManager != null ? telephonyManager.getNetworkOperator() : null;
            if (StringUtils.isNotBlank(networkOperator)) {
                JsonUtils.putSafely(json, "mcc_mnc", networkOperator);
            }
        }
        IdProvider idProvider = jsonHelper.idProvider;
        String openUDID = "";
        String clientUDID;
        // Once cachedClientUdid is non-empty, the store and the syncer are not consulted again by
        // any instance.
        if (!TextUtils.isEmpty(IdProvider.cachedClientUdid)) {
            clientUDID = IdProvider.cachedClientUdid;
        } else {
            try {
                IKVStore store = KVStoreFactory.create(idProvider.filterConfig.kvConfig, idProvider.context, "snssdk_openudid");
                clientUDID = store.getString("clientudid", null);
                // A missing or invalid stored value is replaced by a random UUID, which is
                // persisted. A valid value is handed to storedIdSyncer instead.
                if (!StringUtils.isValidId(clientUDID)) {
                    clientUDID = UUID.randomUUID().toString();
                    store.putString("clientudid", clientUDID);
                } else {
                    IdSyncer storedIdSyncer = idProvider.storedIdSyncer;
                    storedIdSyncer.sync(clientUDID, null, new ClientUdidSyncCallback(storedIdSyncer));
                }
                if (!TextUtils.isEmpty(clientUDID)) {
                    // The suffix is added only to the cached and reported value. The store keeps
                    // the bare ID.
                    clientUDID = clientUDID + idProvider.idSuffix;
                }
                IdProvider.cachedClientUdid = clientUDID;
            } catch (Throwable e) {
                // On failure an empty clientudid is reported and the cache stays empty, so the
                // next call tries again.
                idProvider.appLog.logger.error(idProvider.logTags, "getClientUDID failed", e);
                clientUDID = "";
            }
        }
        JsonUtils.putSafely(json, "clientudid", clientUDID);
        IdProvider idProvider1 = jsonHelper.idProvider;
        if (!TextUtils.isEmpty(IdProvider.cachedOpenUdid)) {
            openUDID = IdProvider.cachedOpenUdid;
        } else {
            FilterConfig idFilterConfig = idProvider1.filterConfig;
            boolean filtered = idFilterConfig.isFiltered("openudid");
            Context providerContext = idProvider1.context;
            if (!filtered) {
                try {
                    // If "openudid" is filtered, this read is skipped and openUDID stays "", which
                    // leads to the stored or generated branch. If the read throws, openUDID
                    // becomes null, with the same outcome.
                    openUDID = PrefsUtils.getInstance(providerContext).getOrLoad("Secure.getString_android_id", new AndroidIdLoader(providerContext));
                } catch (Throwable e) {
                    Logger.getDefault().error(Collections.singletonList("HardwareUtils"), "Get androidId failed", e);
                    openUDID = null;
                }
            }
            try {
                // a known invalid Android ID falls back to a stored or generated id
                if (StringUtils.isValidId(openUDID) && !"9774d56d682e549c".equals(openUDID)) {
                    IdSyncer androidIdSyncer = idProvider1.androidIdSyncer;
                    // The ID reported is whatever the syncer returns, not necessarily the Android
                    // ID that was read.
                    openUDID = androidIdSyncer.sync(null, openUDID, new OpenUdidSyncCallback(androidIdSyncer));
                } else {
                    IKVStore store = KVStoreFactory.create(idFilterConfig.kvConfig, providerContext, "snssdk_openudid");
                    String storedId = store.getString("openudid", null);
                    if (!StringUtils.isValidId(storedId)) {
                        SecureRandom random = new SecureRandom();
                        // This draws an 80-bit random value and renders it in hexadecimal, which
                        // gives at most 20 characters.
                        String generatedId = new BigInteger(80, random).toString(16);
                        if (generatedId.charAt(0) == '-') {
                            generatedId = generatedId.substring(1);
                        }
                        // pad with 'F' up to 13 characters
                        int padding = 13 - generatedId.length();
                        if (padding > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (; padding > 0; padding--) {
                                builder.append('F');
                            }
                            generatedId = builder.append(generatedId).toString();
                        }
                        // The padded value is persisted without the suffix, so a later call finds
                        // it valid and takes the syncer branch.
                        store.putString("openudid", generatedId);
                        openUDID = generatedId;
                    } else {
                        IdSyncer storedIdSyncer = idProvider1.storedIdSyncer;
                        storedIdSyncer.sync(storedId, null, new OpenUdidSyncCallback(storedIdSyncer));
                        openUDID = storedId;
                    }
                }
            } catch (Throwable e) {
                // A failure here leaves openUDID as whatever it held before, so "" or null can
                // reach the JSON.
                idProvider1.appLog.logger.error(idProvider1.logTags, "getOpenUdid failed", e);
            }
            if (!TextUtils.isEmpty(openUDID)) {
                openUDID = AndroidUtils.toBuilder(openUDID).append(idProvider1.idSuffix).toString();
            }
            // Only a non-empty result is cached, so an unresolved ID is retried on the next call.
            if (!TextUtils.isEmpty(openUDID)) {
                IdProvider.cachedOpenUdid = openUDID;
            }
        }
        JsonUtils.putSafely(json, "openudid", openUDID);
        return true;
    }
}
