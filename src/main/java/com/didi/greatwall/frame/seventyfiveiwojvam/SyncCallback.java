package com.didi.greatwall.frame.seventyfiveiwojvam;

import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.HttpTracker;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply for one launch step: success stores this step's params and advances,
 * any other outcome ends the launch.
 */
class SyncCallback implements RpcService.Callback {

    final ComponentLauncher.LaunchTask callback;
    final Map               result;
    final JSONObject        params;

    SyncCallback(ComponentLauncher.LaunchTask callback, Map result, JSONObject params) {
        this.callback = callback;
        this.result = result;
        this.params = params;
    }

    @Override
    public void onSuccess(Object value) {
        handleResponse((BaseData) value);
    }

    public void handleResponse(BaseData value) {
        callback.launcher.logger.i("sync to server success,value = " + value);
        // Recorded in the tracking map before branching so both success and failure are reported
        // by the track call at the end.
        result.put("code", value.code);
        if (value.code == 100000) {
            // Empty params are not stored, so later steps see no entry for this frame rather than
            // an empty object.
            if (params != null && params.keys().hasNext()) {
                callback.launcher.map.put(callback.frame.getName(), params);
            }
            callback.next();
        } else {
            JSONObject result = new JSONObject();
            try {
                result.put("code", value.code);
                result.put("msg", value.msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 100003 ends with status 1; every other non-success code ends with status 4.
            if (value.code == 100003) {
                callback.end(1, result);
            } else {
                callback.end(4, result);
            }
        }
        HttpTracker.track(this.result);
    }

    @Override
    public void onFailure(IOException e) {
        // -1 marks a transport failure in the tracked map, distinct from any server code.
        result.put("code", -1);
        callback.launcher.logger.i("sync to server fail,exception = " + e);
        JSONObject result = new JSONObject();
        try {
            result.put("msg", "[init component: " + callback.frame.getName() +
                    "]  " + (e == null ? "" : e.getMessage()));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        callback.end(4, result);
        HttpTracker.track(this.result);
    }
}
