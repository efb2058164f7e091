package com.didi.sdk.business.api;

import android.app.Activity;

/** The float window shown over other apps while the driver app is in the background. */
public interface BackgroundFloatWindowServiceProvider {
    /** The answer to the overlay permission prompt. */
    interface StateCallback {
        void onConfirm(Activity activity);

        void onCancel(Activity activity);
    }

    boolean hasAdapter();

    boolean shouldShowFloat();

    void showFloatWindow(StateCallback callback);

    void disable();

    boolean hasPermission();

    void applyPendingShow();

    void setStateCallback(StateCallback stateCallback);

    boolean isShowing();

    void registerForegroundListener();

    void tryShowFloatWindow();
}
