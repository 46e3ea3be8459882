package tracking;

import java.util.Map;

import logging.Logger2;

/** Ad shows and clicks for the attribution platform, by the network that served them: to the log. */
public final class TrackingIo {
    private static final TrackingIo instance = new TrackingIo();

    public static TrackingIo getInstance() {
        return instance;
    }

    public void trackEvent(String platform, Object trackingId, Map<String, Object> params) {
        Logger2.log("TrackingIo", "show " + platform + " " + trackingId + " " + params);
    }

    public void trackClick(String platform, Object trackingId, Map<String, Object> params) {
        Logger2.log("TrackingIo", "click " + platform + " " + trackingId + " " + params);
    }
}
