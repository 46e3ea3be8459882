package app.device;

import com.dravator.app.sdk.Umeng;

/** Asks the analytics SDK for this device's ids (Umeng ids, OAID); they land in WCoreData. */
public final class DeviceIdProvider {
    public static DeviceIdProvider instance;

    public static synchronized DeviceIdProvider getInstance() {
        if (instance == null) {
            instance = new DeviceIdProvider();
        }
        return instance;
    }

    public void getId() {
        Umeng.get().getId();
    }
}
