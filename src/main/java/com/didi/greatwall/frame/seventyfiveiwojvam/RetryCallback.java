package com.didi.greatwall.frame.seventyfiveiwojvam;

import android.content.Context;

import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;
import com.didi.greatwall.protocol.Component;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;
import java.util.Map;

/**
 * Wraps a sync callback, repeating the request on retryable outcomes and forwarding a final
 * success or failure to the wrapped callback.
 */
class RetryCallback implements RpcService.Callback {

    final SceneManager             manager;
    final Context context;
    final Map                 map;
    final Component component;
    final RpcService.Callback       callback;

    RetryCallback(SceneManager manager, Context context, Map map, Component component,
                  RpcService.Callback callback) {
        this.manager = manager;
        this.context = context;
        this.map = map;
        this.component = component;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((GreatWallResponse) response);
    }

    public void handleResponse(GreatWallResponse<BaseData> response) {
        // The transport code is checked first; the business code in the data only after it no
        // longer calls for a retry.
        int value = response.getCode();
        GreatWallHttp.HttpAction httpAction = GreatWallHttp.getHttpAction(value);
        // the request is repeated at most two more times
        if (httpAction == GreatWallHttp.HttpAction.RETRY && this.manager.retryCount++ < 2) {
            this.manager.requestSync(context, map, component, callback);
        } else {
            try {
                BaseData data = response.getData();
                // A null data here throws, and the catch turns it into a failure.
                httpAction = GreatWallHttp.getCodeAction(data.code);
                if (httpAction == GreatWallHttp.HttpAction.SUCCESS) {
                    callback.onSuccess(data);
                } else if (httpAction == GreatWallHttp.HttpAction.RETRY && this.manager.retryCount++ < 2) {
                    this.manager.requestSync(context, map, component, callback);
                } else {
                    // Business failures reach the wrapped callback with a null exception.
                    callback.onFailure(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure(null);
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        // Network errors also retry, and only the last error is passed on.
        if (this.manager.retryCount++ < 2) {
            this.manager.requestSync(context, map, component, callback);
        } else {
            callback.onFailure(e);
        }
    }
}
