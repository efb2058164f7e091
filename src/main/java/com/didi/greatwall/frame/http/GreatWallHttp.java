package com.didi.greatwall.frame.http;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.util.Map;

/**
 * The verification gateway: its address (a setting, system property greatwall.url), its calls,
 * and how codes are acted on.
 */
public final class GreatWallHttp {
    public enum HttpAction { SUCCESS, RETRY, FAIL }

    public static volatile String baseUrl = System.getProperty("greatwall.url", "http://127.0.0.1:8093");

    @Path(path = "/sec/greatwall")
    public interface Api extends RpcService {
        @Path(path = "/startScene")
        void startScene(Map<String, Object> params, Callback<GreatWallResponse<StartSceneResponseData>> callback);

        @Path(path = "/launchComponent")
        void launch(Map<String, Object> params, Callback<BaseData> callback);

        @Path(path = "/syncComponent")
        void sync(Map<String, Object> params, Callback<GreatWallResponse<BaseData>> callback);
    }

    private GreatWallHttp() {
    }

    public static Api api(Context context) {
        return new RpcServiceFactory(context).newRpcService(Api.class, baseUrl);
    }

    /** The envelope's transport code: 0 ok, 5xx try again. */
    public static HttpAction getHttpAction(int code) {
        if (code == 0) return HttpAction.SUCCESS;
        return code >= 500 && code < 600 ? HttpAction.RETRY : HttpAction.FAIL;
    }

    /** The business code: 100000 ok, 100002 busy (try again). */
    public static HttpAction getCodeAction(int code) {
        if (code == 100000) return HttpAction.SUCCESS;
        return code == 100002 ? HttpAction.RETRY : HttpAction.FAIL;
    }
}
