package com.didi.greatwall.frame.seventyfiveiwojvam;

import com.didi.greatwall.frame.http.ComponentInitResponse;

import org.json.JSONObject;

/**
 * Handles the outcome of a component teardown; the frame is destroyed on both paths before the
 * scene advances or ends.
 */
class DestroyCallback implements SceneManager.DestroyListener {

    final SceneManager.ComponentStep owner;
    final JSONObject         extra;

    DestroyCallback(SceneManager.ComponentStep owner, JSONObject extra) {
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onSuccess(ComponentInitResponse response) {
        // Notified before the frame is destroyed and the next step starts.
        owner.manager.onDestroySuccess();
        owner.manager.logger.i(String.valueOf(owner.frame) + " component destroy");
        owner.frame.destroy();
        owner.manager.nextStep(owner.params, extra);
    }

    @Override
    public void onFailure(int code, JSONObject failureExtra) {
        owner.manager.logger.i(String.valueOf(owner.frame) + " component destroy");
        owner.frame.destroy();
        // The failure's own extra is forwarded, not the one given at construction.
        owner.manager.endWithError(owner.params, code, failureExtra);
    }
}
