package report;

import java.util.Map;

import logging.Logger2;

/** Where the ad classes send their events (load, show, click, close, errors): the log. */
public final class EventReporter {
    private static final EventReporter instance = new EventReporter();

    public static EventReporter getInstance() {
        return instance;
    }

    public void report(Map<String, Object> event) {
        Logger2.log("AdEvent", String.valueOf(event));
    }
}
