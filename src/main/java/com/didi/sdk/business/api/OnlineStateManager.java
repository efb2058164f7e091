package com.didi.sdk.business.api;

import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the online state and tells the registered listeners of each change.
 */
public final class OnlineStateManager {
    private static final OnlineStateManager INSTANCE = new OnlineStateManager();

    private final CopyOnWriteArrayList<OnlineStateServiceProvider.OnlineStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean online;

    private OnlineStateManager() {
    }

    public static OnlineStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    public void register(OnlineStateServiceProvider.OnlineStateListener listener) {
        listeners.addIfAbsent(listener);
    }

    /** The result of a change: on success the state becomes {@code toOnline}. */
    public void onStateChanged(boolean toOnline, boolean success, Bundle bundle) {
        if (success) {
            online = toOnline;
        }
        for (OnlineStateServiceProvider.OnlineStateListener l : listeners) {
            if (toOnline) {
                l.onOnline(success, bundle);
            } else {
                l.onOffline(success, bundle);
            }
        }
    }
}
