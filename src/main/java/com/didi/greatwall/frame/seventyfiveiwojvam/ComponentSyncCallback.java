package com.didi.greatwall.frame.seventyfiveiwojvam;

import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.ComponentData;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Handles the sync reply for one component step; any successful reply advances the step at the
 * given position.
 */
class ComponentSyncCallback implements RpcService.Callback {

    final SceneManager.ComponentStep owner;
    final JSONObject result;
    final ComponentData frameParams;
    final int position;

    ComponentSyncCallback(SceneManager.ComponentStep owner, JSONObject result,
            ComponentData frameParams, int position) {
        this.owner = owner;
        this.result = result;
        this.frameParams = frameParams;
        this.position = position;
    }

    @Override
    public void onSuccess(Object value) {
        handleResponse((BaseData) value);
    }

    public void handleResponse(BaseData value) {
        owner.manager.logger.i("sync to server success,value = " + value);
        // Only a non-empty result is stored under the component name, keeping empty entries out of
        // the shared map.
        if (result != null && result.keys().hasNext()) {
            owner.manager.map.put(frameParams.getName(), result);
        }
        // Advances regardless of the reply's code; code checks happen before this callback is
        // reached.
        owner.proceed(position, result);
    }

    @Override
    public void onFailure(IOException e) {
        owner.manager.logger.i("sync to server fail,exception = " + e);
        owner.frame.destroy();
        // Transport failures end the scene with status 4 and no extra data.
        owner.manager.endWithError(owner.params, 4, null);
    }
}
