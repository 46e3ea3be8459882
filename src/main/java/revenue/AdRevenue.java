package revenue;

import com.dravator.sdk.ad.framework.adinfo.AdType;

/** One ad impression and its eCPM, as WCoreData.recordAdRevenue counts it. */
public class AdRevenue {
    public AdType adType;
    public long timestamp;
    public double ecpm;
}
