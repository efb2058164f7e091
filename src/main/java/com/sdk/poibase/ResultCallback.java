/*
 * Base RPC callback that forwards onSuccess and onFailure to the abstract handleSuccess and
 * handleFailure, so subclasses implement only those two.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

public abstract class ResultCallback<T> implements RpcService.Callback<T> {
    public abstract void handleSuccess(T result);

    public abstract void handleFailure(IOException e);

    @Override
    public void onSuccess(T result) {
        this.handleSuccess(result);
    }

    @Override
    public void onFailure(IOException e) {
        this.handleFailure(e);
    }
}
