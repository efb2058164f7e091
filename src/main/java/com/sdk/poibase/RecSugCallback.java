/*
 * RPC callback for RpcRecSug responses. On success it saves the response's country id, country
 * code, recommended POI list and result through CountryStore, then passes the response to the
 * listener. On failure it passes the IOException to onFail.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.model.ResultListener;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;

class RecSugCallback implements RpcService.Callback {
    final PoiRepository repository;
    final ResultListener callback;

    RecSugCallback(PoiRepository repository, ResultListener callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        // A response that is not an RpcRecSug makes this cast throw ClassCastException.
        handleResult((RpcRecSug) response);
    }

    public void handleResult(RpcRecSug result) {
        // A null response skips storing but still reaches the listener as null.
        if (result != null) {
            CountryStore.saveCountryInfo(result.countryId, result.countryCode, result.rec_poi_list, result.result);
        }
        // Storing happens before the listener runs, so the listener already sees the saved country
        // info.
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
