// Stand-in for the analytics SDK: nothing is sent; events are logged and the latest are kept.
package com.didichuxing.omega.sdk;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class Omega {
    private static final int KEPT = 100;
    private static final LinkedList<Event> EVENTS = new LinkedList<>();

    private Omega() {
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Event event = newEvent(eventId);
        event.putAllAttrs(attrs);
        trackEvent(event);
    }

    public static void trackEvent(Event event) {
        Log.i("Omega", "trackEvent " + event);
        synchronized (EVENTS) {
            EVENTS.add(event);
            if (EVENTS.size() > KEPT) {
                EVENTS.removeFirst();
            }
        }
    }

    public static List<Event> getTrackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
