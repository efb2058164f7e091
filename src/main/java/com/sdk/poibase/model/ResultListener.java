package com.sdk.poibase.model;

import java.io.IOException;

/**
 * Receives the answer of a POI request, or its failure.
 */
public interface ResultListener<T> {
    void onSuccess(T result);

    void onFail(IOException e);
}
