package app.settings;

import app.report.StringKeys;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

/**
 * Counters and flags of this device, kept in WCoreData under hidden keys.
 */
public final class DeviceSettings {
    public static volatile DeviceSettings instance;

    public static synchronized DeviceSettings getInstance() {
        if (instance == null) {
            instance = new DeviceSettings();
        }
        return instance;
    }

    public static String getKey(String name) {
        return StringKeys.get("", "") + name;
    }

    public static boolean isAdRequestDisabled() {
        return WCoreData.get().getBoolean(StringKeys.get("", ""));
    }

    public static int getRemaining() {
        return WCoreData.get().getInt(StringKeys.get("", ""));
    }

    /** Lucky-wheel spins the user may take now. */
    public int getPendingCount() {
        return WCoreData.get().getInt(StringKeys.get("", ""));
    }

    /** Rewarded videos still to watch before the next spin. */
    public int getProgressCount() {
        return WCoreData.get().getIntOrDefault(StringKeys.get("", ""), 5);
    }

    /**
     * Counts one more rewarded video towards the next spin: one spin every 5 videos while today's
     * rewarded-video count is at most 10, every 10 after that.
     */
    public void refresh() {
        WCoreData data = WCoreData.get();
        int left = getProgressCount() - 1;
        if (left <= 0) {
            data.saveInt(StringKeys.get("", ""), getPendingCount() + 1);
            left = data.getTodayServerAdCount(AdType.REWARDED_VIDEO) <= 10 ? 5 : 10;
        }
        data.saveInt(StringKeys.get("", ""), left);
    }

    /** Whether the daily task with this reward target was claimed (the flag DailyTaskView stores). */
    public boolean isRewardClaimed(String target) {
        return WCoreData.get().getBoolean(StringKeys.get("", "") + target);
    }

    public boolean isClaimed(String target) {
        return isRewardClaimed(target);
    }

    public int getScore() {
        return WCoreData.get().getInt(StringKeys.get("", ""));
    }

    /** The transfer flag stored under {@link #getKey} after a transfer-ratio update. */
    public boolean isEnabled() {
        return WCoreData.get().getBoolean(getKey(StringKeys.get("", "")));
    }
}
