package com.didi.sdk.business.api;

/**
 * The app's foreground state, for callers that listen through this service.
 */
public interface AppStateServiceProvider {
    boolean isForeground();

    void addForegroundStateChangeListener(ForegroundStateChangeListener listener);

    /** State 1 the app came to the foreground, 2 it went to the background. */
    interface ForegroundStateChangeListener extends ForegroundStateServiceProvider.OnForegroundStateChangedListener {
    }
}
