/*
 * Checks that PerfTracker sends its map_element_show_time event once per reset. The test counts
 * recorded events with that id before and after two annotation updates, checks the attributes of
 * the sent event, then resets and expects one more. The count is taken against a baseline, because
 * the shared event list may already hold events from elsewhere.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PerfTrackerTest {
    /**
     * Only events with this id are counted, so other recorded events do not change the totals.
     */
    private static int sent() {
        int n = 0;
        for (Event e : Omega.getTrackedEvents()) {
            if (e.getEventId().equals("map_element_show_time")) n++;
        }
        return n;
    }

    @Test
    public void eventIsSentOnceUntilReset() {
        PerfTracker tracker = PerfTracker.getInstance();
        tracker.reset();
        int before = sent();
        tracker.markTime(PerfTracker.map_create_time);
        tracker.setAnnotationUpdate(116.4, 39.9, 5L);
        // The second update sends nothing: after one send, further updates are ignored until
        // reset.
        tracker.setAnnotationUpdate(116.5, 40.0, 6L);
        assertEquals(before + 1, sent());
        List<Event> events = Omega.getTrackedEvents();
        Event event = events.get(events.size() - 1);
        // The event keeps the first update's 5L, not the later 6L.
        assertEquals(5L, event.getAllAttrs().get(PerfTracker.annotation_update_time));
        // map_show_time was never marked in this test, so it is recorded as -1.
        assertEquals(-1, event.getAllAttrs().get(PerfTracker.map_show_time));
        tracker.reset();
        // After reset, a single update is enough to send the event again.
        tracker.setAnnotationUpdate(116.5, 40.0, 6L);
        assertEquals(before + 2, sent());
    }
}
