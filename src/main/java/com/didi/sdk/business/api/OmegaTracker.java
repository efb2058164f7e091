package com.didi.sdk.business.api;

import androidx.fragment.app.Fragment;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/**
 * Analytics events, handed to Omega.
 */
public final class OmegaTracker {
    private static final OmegaTracker INSTANCE = new OmegaTracker();

    private OmegaTracker() {
    }

    public static OmegaTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        Omega.trackEvent(eventId, params);
    }

    /** A page shown: the event is named after the fragment's class. */
    public void trackEvent(Fragment page, Map<String, ?> params) {
        Omega.trackEvent(page.getClass().getSimpleName(), params);
    }
}
