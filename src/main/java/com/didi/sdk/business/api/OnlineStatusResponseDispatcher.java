/*
 * Fans each set-online-status response out to the registered listeners, synchronously and in
 * registration order. The copy-on-write list lets listeners be added or removed from any thread,
 * even during a dispatch. A dispatch in progress goes on over the list as it stood when its loop
 * began.
 */
package com.didi.sdk.business.api;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the server's set-online-status answers to those who listen for them.
 */
public final class OnlineStatusResponseDispatcher {
    private static final OnlineStatusResponseDispatcher INSTANCE = new OnlineStatusResponseDispatcher();

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static OnlineStatusResponseDispatcher getInstance() {
        return INSTANCE;
    }

    public interface Listener {
        void onSetOnlineStatusResponse(OnlineStateServiceProvider.SetOnlineStatusResponse response);
    }

    public void addListener(Listener listener) {
        // addIfAbsent keeps each listener once, so it is not called twice for one response.
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void onSetOnlineStatusResponse(OnlineStateServiceProvider.SetOnlineStatusResponse response) {
        for (Listener l : listeners) {
            l.onSetOnlineStatusResponse(response);
        }
    }
}
