package com.didi.sdk.business.api.push;

/**
 * Listener kinds PushManager registers; the common push listener is one.
 */
public interface PushListener {
}
