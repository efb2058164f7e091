/*
 * Keeps a static list of TrackListener callbacks and hands each dispatched TrackEvent to every
 * non-null entry in registration order. Registration is package-private and reached through
 * TrackListenerManager.
 */
package com.peltelin.driver.seventyfiveiwojvam;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public class ListenerRegistry {
    private static final List<TrackListener> LISTENERS = new CopyOnWriteArrayList<>();

    static void register(TrackListener trackListener) {
        LISTENERS.add(trackListener);
    }

    static void unregister(TrackListener trackListener) {
        LISTENERS.remove(trackListener);
    }

    public static void dispatch(@NotNull TrackEvent trackEvent) {
        // The copy-on-write list iterates a snapshot, so changes made during dispatch don't throw
        // or affect the current event; a listener registered twice runs twice.
        for (TrackListener listener : LISTENERS) {
            if (listener != null) {
                listener.onEvent(trackEvent);
            }
        }
    }
}
