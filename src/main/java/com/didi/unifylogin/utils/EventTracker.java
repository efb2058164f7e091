package com.didi.unifylogin.utils;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A login tracking event with its parameters, sent through the app's tracker.
 */
public class EventTracker {
    private final String eventId;
    private final Map<String, Object> params = new HashMap<>();

    public EventTracker(String eventId) {
        this.eventId = eventId;
    }

    public EventTracker add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        OmegaTracker.getInstance().trackEvent(eventId, params);
    }
}
