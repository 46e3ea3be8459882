/*
 * Stand-in for the holder of the device-fingerprint SDK (device.SdkHolder): gives the SDK's device
 * info once it is up. There is no such SDK here; the stand-in's device info makes an id of its own.
 */
package device;

public final class SdkHolder {
    private static final SdkHolder instance = new SdkHolder();
    public DeviceInfo deviceInfo = new DeviceInfo();

    public static SdkHolder getInstance() {
        return instance;
    }
}
