/*
 * Reports the online state that OnlineStateManager keeps. changeState passes the request on as a
 * change that already succeeded, so the state is set at once and every listener hears success.
 */
package com.didi.sdk.business.api;

/**
 * Changes and reports the online state through {@link OnlineStateManager}.
 */
public final class OnlineStateService implements OnlineStateServiceProvider {
    private static final OnlineStateService INSTANCE = new OnlineStateService();

    private OnlineStateService() {
    }

    public static OnlineStateService getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isOnline() {
        return OnlineStateManager.getInstance().isOnline();
    }

    @Override
    public void changeState(StateChangeRequest request) {
        OnlineStateManager.getInstance().onStateChanged(request.online, true, request.extras);
    }
}
