package com.dravator.sdk.event.track.impl.db_event;

/** A row of the event queue (EventDatabase): its id, its deleted flag and the event as JSON text. */
public final class Event {
    public final int _id;
    public final int _delete;
    public final String _event;

    public Event(int id, int delete, String event) {
        _id = id;
        _delete = delete;
        _event = event;
    }

    public String get_event() {
        return _event;
    }
}
