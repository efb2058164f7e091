package com.didi.sdk.business.api.push;

/**
 * Handles the common push messages of one type (SPI; routed by getType).
 */
public interface PushMessageHandler {
    void handle(String data) throws Throwable;

    int getType();
}
