package com.didi.sdk.business.api.serving.model;

/**
 * Status of the serving order as the serving side reports it.
 */
public interface ServingStatus {
    int getStatus();

    int getCode();
}
