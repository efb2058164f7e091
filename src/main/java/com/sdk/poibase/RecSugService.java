/*
 * Declares a fetch by query string whose RpcRecSug result is delivered to a ResultListener.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ResultListener;
import com.sdk.poibase.model.recsug.RpcRecSug;

public interface RecSugService {
    void fetchRecSug(String query, ResultListener<RpcRecSug> callback);
}
