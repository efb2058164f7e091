package com.didi.sdk.business.api.push;

/**
 * Hears common push messages: a type and its JSON data.
 */
public interface CommonDiPushListener extends PushListener {
    void onCommonPush(int type, String data);
}
