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

    final ComponentLauncher.LaunchTask task;
    final Map               track;
    final JSONObject        params;

    SyncCallback(ComponentLauncher.LaunchTask task, Map track, JSONObject params) {
        this.task = task;
        this.track = track;
        this.params = params;
    }

    @Override
    public void onSuccess(Object value) {
        handleResponse((BaseData) value);
    }

    public void handleResponse(BaseData value) {
        task.launcher.logger.i("sync to server success,value = " + value);
        // Recorded in the tracking map before branching so both success and failure are reported
        // by the track call at the end.
        track.put("code", value.code);
        if (value.code == 100000) {
            // Empty params are not stored, so later steps see no entry for this frame rather than
            // an empty object.
            if (params != null && params.keys().hasNext()) {
                task.launcher.map.put(task.frame.getName(), params);
            }
            task.next();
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
                task.end(1, result);
            } else {
                task.end(4, result);
            }
        }
        HttpTracker.track(this.track);
    }

    @Override
    public void onFailure(IOException e) {
        // -1 marks a transport failure in the tracked map, distinct from any server code.
        track.put("code", -1);
        task.launcher.logger.i("sync to server fail,exception = " + e);
        JSONObject result = new JSONObject();
        try {
            result.put("msg", "[init component: " + task.frame.getName() +
                    "]  " + (e == null ? "" : e.getMessage()));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        task.end(4, result);
        HttpTracker.track(this.track);
    }
}
