package com.didi.sdk.business.api.push;

/**
 * Told each time the push link is started.
 */
public interface OnStartPushListener extends PushCallback {
    void onStartPush(boolean isOffline);
}
