package logging;

import app.device.DeviceInfo;

/** The app's log and version facts. */
public final class LogSink {

    /** The version line of the About screen: name and code, e.g. "1.2.0 (120)". */
    public static String getVersionText() {
        return DeviceInfo.getVersionName() + " (" + DeviceInfo.getVersionCode() + ")";
    }
}
