/*
 * Declares the passport RPC the login screens call; the answer arrives through the callback rather
 * than a return value.
 */
package com.didi.unifylogin.base.net;

import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Path;

import java.util.Map;

/**
 * The passport RPC calls the login screens make.
 */
@Path(path = "/passport/login/v5")
public interface ApiService extends RpcService {
    /**
     * params carries the login scene value, put in by the presenter.
     */
    @Path(path = "/getLoginActions")
    void getLoginActions(Map<String, Object> params, Callback<ActionResponse> callback);
}
