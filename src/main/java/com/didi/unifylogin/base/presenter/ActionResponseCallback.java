/*
 * Handles the reply to an actions RPC call. A reply with errno 0 stores the returned actions and
 * tells the owning presenter. A null reply, a nonzero errno or a network failure all report result
 * -1 to the presenter's view.
 */
package com.didi.unifylogin.base.presenter;

import com.didi.unifylogin.base.action.ActionStore;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

class ActionResponseCallback implements RpcService.Callback {

    final BasePresenter owner;

    ActionResponseCallback(BasePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ActionResponse) object);
    }

    public void handleResponse(ActionResponse response) {
        if (response != null && response.errno == 0) {
            // The actions are stored before the presenter is notified, so they are already in
            // place when onActionsLoaded runs.
            ActionStore.setActions(response.actions);
            owner.onActionsLoaded();
        } else {
            owner.view.notifyResult(-1);
        }
    }

    @Override
    public void onFailure(IOException e) {
        owner.view.notifyResult(-1);
        e.printStackTrace();
    }

}
