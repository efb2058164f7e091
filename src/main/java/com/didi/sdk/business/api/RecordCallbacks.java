package com.didi.sdk.business.api;

/**
 * Callbacks of the recorder's states.
 */
public final class RecordCallbacks {
    private RecordCallbacks() {
    }

    /** Hears a record state. */
    public interface Callback {
    }
}
