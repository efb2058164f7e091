package com.didi.sdk.business.api;

/**
 * Whether the app is in the foreground (an activity of it started) or in the background.
 */
public interface ForegroundStateServiceProvider {
    int STATE_FOREGROUND = 1;
    int STATE_BACKGROUND = 2;

    void addListener(OnForegroundStateChangedListener listener);

    void removeListener(OnForegroundStateChangedListener listener);

    interface OnForegroundStateChangedListener {
        /** {@link #STATE_FOREGROUND} or {@link #STATE_BACKGROUND}. */
        void onForegroundStateChanged(int state);
    }
}
