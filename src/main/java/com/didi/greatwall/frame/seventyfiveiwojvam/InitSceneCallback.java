package com.didi.greatwall.frame.seventyfiveiwojvam;

import android.os.Bundle;

import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;
import com.didi.greatwall.frame.http.HttpTracker;
import com.didi.greatwall.frame.http.StartSceneResponseData;
import com.didi.greatwall.protocol.ResultCallback;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interprets the start-scene reply: retries up to the limit, reports status 4 on failure, 0 when
 * done, otherwise begins component initialization.
 */
class InitSceneCallback implements RpcService.Callback {

    final SceneInitializer initializer;
    final ResultCallback callback;
    final Bundle bundle;

    InitSceneCallback(SceneInitializer initializer, ResultCallback callback, Bundle bundle) {
        this.initializer = initializer;
        this.callback = callback;
        this.bundle = bundle;
    }

    @Override
    public void onSuccess(Object value) {
        handleResponse((GreatWallResponse) value);
    }

    public void handleResponse(GreatWallResponse<StartSceneResponseData> value) {
        initializer.logger.i("init scene success,retryCount = " + initializer.retryCount + ",value = " + value);
        // A null reply is reported as 4 and still tracked below.
        if (value == null) {
            callback.onResult(4, null);
        } else {
            int code = value.getCode();
            // A reply without data (as a failing transport code comes) is read as empty data,
            // business code 0.
            StartSceneResponseData data = value.getData() != null ? value.getData() : new StartSceneResponseData();
            initializer.map.put("code", data.getCode());
            GreatWallHttp.HttpAction httpAction = GreatWallHttp.getHttpAction(code);
            JSONObject result = new JSONObject();
            try {
                JSONObject object = new JSONObject();
                object.put("code", data.getCode());
                object.put("msg", data.getMessage());
                result.put("result", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (httpAction == GreatWallHttp.HttpAction.SUCCESS) {
                // A transport-level success is then judged by the business code inside the data.
                httpAction = GreatWallHttp.getCodeAction(data.getCode());
                // 100003 and 100001 skip the retry-or-fail branch and go on to component handling.
                if (httpAction != GreatWallHttp.HttpAction.SUCCESS && data.getCode() != 100003 &&
                        data.getCode() != 100001) {
                    // at most two retries per scene start
                    if (httpAction == GreatWallHttp.HttpAction.RETRY && initializer.retryCount++ < 2) {
                        initializer.startScene(bundle, callback);
                    } else {
                        if (callback != null)
                            callback.onResult(4, result);
                    }
                } else {
                    StartSceneResponseData responseData = value.getData();
                    if (callback != null) {
                        if (responseData == null) {
                            callback.onResult(4, result);
                        } else if (responseData.getCode() == 100000) {
                            callback.onResult(0, null);
                        } else {
                            // Any code other than 100000 that reaches here, such as 100001 or
                            // 100003, starts component initialization.
                            initializer.initComponents(bundle, callback, responseData);
                        }
                    }
                }
            } else if (httpAction == GreatWallHttp.HttpAction.RETRY && initializer.retryCount++ < 2) {
                initializer.startScene(bundle, callback);
            } else {
                if (callback != null)
                    callback.onResult(4, result);
            }
        }
        // Tracked once per reply, including replies that trigger a retry.
        HttpTracker.track(initializer.map);
    }

    @Override
    public void onFailure(IOException e) {
        initializer.logger.e("init scene onFailure", e);
        // Status is reported before the -1 code is tracked.
        if (callback != null)
            callback.onResult(4, null);
        initializer.map.put("code", -1);
        HttpTracker.track(initializer.map);
    }
}
