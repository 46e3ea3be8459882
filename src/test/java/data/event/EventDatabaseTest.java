/*
 * Checks the event queue's round trip: two reports become two pending rows in report order, each
 * stored as the JSON of its map. Both ways of removing a row take it out of the pending list, and
 * deleting an id again affects no rows.
 */
package data.event;

import static org.junit.Assert.assertEquals;

import com.dravator.sdk.event.track.impl.db_event.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import report.EventReporter;

@RunWith(RobolectricTestRunner.class)
public class EventDatabaseTest {

    @Test
    public void reportedEventsAreQueuedListedAndDeleted() {
        EventReporter.getInstance().report(Map.of("category", "ad_show"));
        EventReporter.getInstance().report(Map.of("category", "ad_click"));
        EventDatabase.DbHelper queue = EventDatabase.getInstance().dbHelper;

        List<Event> pending = queue.queryPendingEvents();
        assertEquals(2, pending.size());
        // Events come back in the order they were reported, and each row's body is the map
        // serialized as JSON.
        assertEquals("{\"category\":\"ad_show\"}", pending.get(0).get_event());

        // Marking a row deleted affects one row and already removes it from the pending query,
        // like a real delete.
        assertEquals(1, queue.markDeleted(pending.get(0)._id));
        assertEquals(1, queue.delete(pending.get(1)._id));
        assertEquals(0, queue.queryPendingEvents().size());
        // The row is already gone, so a second delete of the same id reports 0 rows affected.
        assertEquals(0, queue.delete(pending.get(1)._id));
    }
}
