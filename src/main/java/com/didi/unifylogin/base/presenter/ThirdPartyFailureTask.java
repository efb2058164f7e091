/*
 * Runs when getting a third-party token fails. It shows a failure message, dismisses the loading
 * dialog and logs the scene, then takes one follow-up. In the one-bind-login scene with a one-key
 * provider, it toasts and moves to the bind-phone state. A one-key attempt with other ways
 * enabled, and a show count above two, gets a dialog offering another way in. Every other case
 * gets a toast.
 */
package com.didi.unifylogin.base.presenter;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.api.LoginSettings;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.helper.LoadingDialogUtils;
import com.didi.unifylogin.utils.EventTracker;
import com.didi.unifylogin.utils.LoginLogger;
import com.didi.unifylogin.utils.LoginState;

class ThirdPartyFailureTask implements Runnable {

    final BasePresenter.TokenCallback owner;

    ThirdPartyFailureTask(BasePresenter.TokenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.view.showFailure(owner.outer.context.getString(R.string.login_unify_login_fail));
        LoadingDialogUtils.dismiss();
        // A null messenger is logged as a null scene.
        LoginLogger.log(owner.outer.tag + "getThirdPartyToken() onFailure :" + (owner.outer.messenger != null ? owner.outer.messenger.getScene().getValue() : null) + "  " + owner.thirdParty.isOneKey());
        // Messenger is checked for null first, so getScene is never called on null.
        if (owner.outer.messenger != null && owner.outer.messenger.getScene() == LoginScene.SCENE_THIRD_ONE_BIND_LOGIN && owner.thirdParty.isOneKey()) {
            owner.outer.view.showToast(R.string.login_unify_onekey_get_token_error);
            new EventTracker("pub_authorized_login_oauth_fail_sw").send();
            owner.outer.switchState(LoginState.STATE_BIND_THIRD_PHONE);
            // Returning here skips the dialog branch below, so only one follow-up runs.
            return;
        }
        // A show count of 3 passes the > 2 test but 2 does not, so the first two shows fall
        // through to the toast.
        if (owner.thirdParty.isOneKey() && LoadingDialogUtils.isEnabled() && LoadingDialogUtils.getShowCount() > 2 && LoginSettings.isOtherWayEnabled()) {
            // token_from: 2 when the token came from "oneKeyCL", otherwise 1
            new EventTracker("pub_passport_app_login_other_sw")
                    .add("token_from", !"oneKeyCL".equals(owner.thirdParty.getChannel()) ? 1 : 2)
                    .send();
            // Both buttons get listeners that hold this task, and through it they reach the outer
            // presenter.
            owner.outer.view.showDialog(owner.outer.context
                            .getString(R.string.login_unify_login_authorize_failed),
                    owner.outer.context.getString(R.string.login_unify_login_with_other_way),
                    owner.outer.context.getString(R.string.login_unify_third_hint),
                    owner.outer.context.getString(R.string.login_unify_third_party_cancel_btn),
                    new NextClickListener(this), new CancelClickListener(this));
        } else {
            owner.outer.view.showToast(R.string.login_unify_onekey_get_token_error);
        }
    }
}
