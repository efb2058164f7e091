/*
 * Handles RpcRecSug responses: on success it stores the country id, country code, recommended POI
 * list and result in CountryStore, then notifies the listener. On failure it hands the IOException
 * to onFail. Each listener call is skipped when no listener was given.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.model.ResultListener;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;

class RecSugCallbackImpl implements RpcService.Callback {
    final PoiRepository repository;
    final ResultListener callback;

    RecSugCallbackImpl(PoiRepository repository, ResultListener callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        // Throws ClassCastException when the response is not an RpcRecSug.
        handleResult((RpcRecSug) response);
    }

    public void handleResult(RpcRecSug result) {
        // The store step is skipped for a null response, which is still delivered to the listener
        // afterwards.
        if (result != null) {
            CountryStore.saveCountryInfo(result.countryId, result.countryCode, result.rec_poi_list, result.result);
        }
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
