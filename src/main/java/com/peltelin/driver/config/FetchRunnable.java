/*
 * Builds one GET request for the driver config, sends it, and hands the reply to ConfigImpl.update
 * before passing the outcome on to the optional callback. The request is flagged async only when
 * the fetcher's thread type is MAIN. A reply that ConfigImpl rejects goes into the same error path
 * as a network failure, so in each run the callback hears through one of its two methods.
 */
package com.peltelin.driver.config;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.Request;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

/**
 * Fetches the driver config from the backend and stores it in {@link ConfigImpl}; the fetcher's
 * thread type says whether the answer comes on the main thread (async) or on this one.
 */
class FetchRunnable implements Runnable {
    /**
     * Appended as is to the driver API base URL.
     */
    static final String PATH = "getDriverConfig";
    final ConfigFetcher fetcher;
    /**
     * May be null; then the config is still stored but nobody is told.
     */
    final NetRequestCallback<String> callback;

    FetchRunnable(ConfigFetcher fetcher, NetRequestCallback<String> callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void run() {
        Request request = new Request.RequestBuilder()
                .url(RequestEnvService.getInstance().getApiV1DriverUrl() + PATH)
                .method(NetRequestType.GET)
                .addParam("ticket", DriverInfoService.getInstance().getTicket())
                .cacheable(false)
                .async(fetcher.threadType == ThreadType.MAIN)
                .build();
        NetClient.getInstance().send(request, new NetRequestCallback<String>() {
            @Override
            public void onReceiveResponse(String id, String response) {
                // update returns null when it accepts the reply, or an error response to report,
                // so a rejected reply never reaches callback.onReceiveResponse.
                BaseNetResponse error = ConfigImpl.getInstance().update(response);
                if (error != null) {
                    onReceiveError(id, error);
                } else if (callback != null) {
                    callback.onReceiveResponse(id, response);
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse baseNetResponse) {
                if (callback != null) {
                    callback.onReceiveError(id, baseNetResponse);
                }
            }
        });
    }
}
