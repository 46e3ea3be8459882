package com.dravator.app.sdk;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.Locale;

/** The ad units of the server config: "gromore_rewarded_video_ad_unit_id" and so on. */
public final class AdTypeHelper {
    public static final AdTypeHelper INSTANCE = new AdTypeHelper();

    /** The unit id for this network and format, or null when the config has none. */
    public String getAdUnitId(AdPlatform platform, AdType type) {
        return WCoreData.get().getString(platform.name().toLowerCase(Locale.ROOT) + "_" + type.getValue() + "_ad_unit_id");
    }
}
