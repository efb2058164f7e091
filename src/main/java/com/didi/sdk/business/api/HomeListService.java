/*
 * Fans one home-list change out to the registered Runnables, on the thread that calls
 * onHomeListChanged and in registration order; a listener added twice is kept once.
 */
package com.didi.sdk.business.api;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the registered listeners that the home list changed. */
public final class HomeListService {
    private static final HomeListService INSTANCE = new HomeListService();
    private final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    private HomeListService() {
    }

    public static HomeListService getInstance() {
        return INSTANCE;
    }

    public void addListener(Runnable listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /**
     * A listener that throws ends the loop, so the ones after it do not run.
     */
    public void onHomeListChanged() {
        for (Runnable l : listeners) {
            l.run();
        }
    }
}
