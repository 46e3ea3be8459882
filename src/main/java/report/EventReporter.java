package report;

import com.dravator.sdk.event.track.impl.db_event.Event;

import java.util.Map;

import org.json.JSONObject;

import data.event.EventDatabase;

import logging.Logger2;

/** Where the ad classes send their events (load, show, click, close, errors): the log and the event queue. */
public final class EventReporter {
    private static final EventReporter instance = new EventReporter();

    public static EventReporter getInstance() {
        return instance;
    }

    public void report(Map<String, Object> event) {
        Logger2.log("AdEvent", String.valueOf(event));
        EventDatabase.getInstance().dbHelper.insertEvent(new Event(0, 0, new JSONObject(event).toString()));
    }
}
