/*
 * Builds an RPC proxy for RecSugRpcService against the host URL at construction time. fetchRecSug
 * sends the query as the only parameter and wraps the caller's listener in a RecSugCallback, which
 * also receives this repository.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.sdk.poibase.model.ResultListener;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches POI recommendations and suggestions from the map API.
 */
public class PoiRepository implements RecSugService {
    private final RecSugRpcService recSugService;

    public PoiRepository(Context context) {
        // The host URL is read once here, so a later change of host does not reach an existing
        // repository.
        recSugService = new RpcServiceFactory(context).newRpcService(RecSugRpcService.class, RequestEnvService.getInstance().getHostUrl());
    }

    @Override
    public void fetchRecSug(String query, ResultListener<RpcRecSug> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("query", query);
        recSugService.fetchRecSug(params, new RecSugCallback(this, callback));
    }
}
