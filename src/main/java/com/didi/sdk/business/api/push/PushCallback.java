package com.didi.sdk.business.api.push;

/**
 * Callback kinds PushManager registers; the on-start listener is one.
 */
public interface PushCallback {
}
