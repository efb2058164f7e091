package com.peltelin.driver.config;

import com.didi.sdk.business.api.ConfigUpdateApi;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;

/**
 * 接口层回调
 */
class ConfigCallback implements NetRequestCallback<String> {
    /**
     * Kept for callers, but neither response path uses it.
     */
    final ConfigUpdate.Listener listener;
    final ConfigUpdateApi.Fetch.Callback callback;

    ConfigCallback(ConfigUpdate.Listener listener, ConfigUpdateApi.Fetch.Callback callback) {
        super();
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Success path. The url and body are dropped and only the callback fires, if one was given.
     */
    @Override
    public void onReceiveResponse(String url, String response) {
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }

    /**
     * Failure path. The error is ignored, and the callback is optional.
     */
    @Override
    public void onReceiveError(String url, BaseNetResponse response) {
        if (this.callback != null) {
            this.callback.onFailure();
        }
    }
}
