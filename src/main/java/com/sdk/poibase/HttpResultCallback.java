/*
 * Adapts an RPC callback to a ResultListener. A success response is cast to HttpResultBase and
 * handed to onSuccess, and a failure's IOException is handed to onFail. Both steps are skipped
 * when no listener was given.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResultListener;

import java.io.IOException;

class HttpResultCallback implements RpcService.Callback {
    final PoiRepository repository;
    final ResultListener callback;

    HttpResultCallback(PoiRepository repository, ResultListener callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        // A response that is not an HttpResultBase makes this cast throw ClassCastException, while
        // a null response passes through as null.
        handleResult((HttpResultBase) response);
    }

    public void handleResult(HttpResultBase result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(IOException e) {
        if (callback != null) {
            callback.onFail(e);
        }
    }
}
