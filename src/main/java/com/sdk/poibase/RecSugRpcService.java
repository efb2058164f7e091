package com.sdk.poibase;

import com.didichuxing.foundation.rpc.annotation.Path;

import java.util.Map;

/**
 * The map API's recommendation and suggestion call.
 */
public interface RecSugRpcService extends MapRpcService {
    @Path(path = "/recsug")
    void fetchRecSug(Map<String, Object> params, Callback<com.sdk.poibase.model.recsug.RpcRecSug> callback);
}
