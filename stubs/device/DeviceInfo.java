/* Stand-in for the device-fingerprint SDK's device info (device.DeviceInfo): the device id it assigns. */
package device;

import java.util.UUID;

public final class DeviceInfo {
    private final String did = UUID.randomUUID().toString();

    public String getDid() {
        return did;
    }
}
