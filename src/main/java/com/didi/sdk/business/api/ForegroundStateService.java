/*
 * Keeps the listeners of foreground and background changes and reads the current state from
 * AppStateMonitor instead of storing it. Changes come in through the package-private dispatch,
 * which calls the registered listeners in turn on the caller's thread.
 */
package com.didi.sdk.business.api;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app goes to the foreground or the background; the changes come from
 * {@link AppStateMonitor}.
 */
public final class ForegroundStateService implements ForegroundStateServiceProvider {
    private static final ForegroundStateService INSTANCE = new ForegroundStateService();

    private final CopyOnWriteArrayList<OnForegroundStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    private ForegroundStateService() {
    }

    public static ForegroundStateService getInstance() {
        return INSTANCE;
    }

    public boolean isForeground() {
        return AppStateMonitor.getInstance().isForeground();
    }

    @Override
    public void addListener(OnForegroundStateChangedListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(OnForegroundStateChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Passes state on unchanged and does not filter out a repeat of the same state.
     */
    void dispatch(int state) {
        for (OnForegroundStateChangedListener l : listeners) {
            l.onForegroundStateChanged(state);
        }
    }
}
