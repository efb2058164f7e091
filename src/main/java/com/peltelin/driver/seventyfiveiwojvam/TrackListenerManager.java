/*
 * Public singleton facade that forwards register and unregister calls to the static
 * ListenerRegistry list, which dispatch then reads.
 */
package com.peltelin.driver.seventyfiveiwojvam;

public final class TrackListenerManager {
    public static TrackListenerManager getInstance() {
        return Holder.INSTANCE;
    }

    private TrackListenerManager() {
    }

    public void register(TrackListener trackListener) {
        ListenerRegistry.register(trackListener);
    }

    public void unregister(TrackListener trackListener) {
        ListenerRegistry.unregister(trackListener);
    }

    /**
     * The holder class initializes on the first getInstance() call, giving lazy creation
     * synchronized by the JVM.
     */
    private static final class Holder {
        static final TrackListenerManager INSTANCE = new TrackListenerManager();
    }
}
