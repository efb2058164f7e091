package com.didi.sdk.business.api.push;

/**
 * Hears DMC push messages of its type, their JSON data parsed into its data class.
 */
public interface DmcDiPushListener<T> extends MessageListener<T> {
    int getType();

    Class<T> getDataClass();

    void onDmcPush(T data);
}
