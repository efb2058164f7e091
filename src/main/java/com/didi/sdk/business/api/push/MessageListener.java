package com.didi.sdk.business.api.push;

/**
 * Message listener kinds PushManager registers; the DMC push listener is one.
 */
public interface MessageListener<T> {
}
