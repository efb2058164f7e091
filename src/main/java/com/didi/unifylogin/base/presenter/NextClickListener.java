/*
 * Handles the "next" button of the third-party failure dialog: it sends a tracking event, then
 * switches the login flow to phone-number input.
 */
package com.didi.unifylogin.base.presenter;

import android.view.View;

import com.didi.unifylogin.utils.EventTracker;
import com.didi.unifylogin.utils.LoginState;

class NextClickListener implements View.OnClickListener {

    final ThirdPartyFailureTask task;

    NextClickListener(ThirdPartyFailureTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        new EventTracker("pub_passport_app_login_other_next_ck").send();
        task.owner.outer.switchState(LoginState.STATE_INPUT_PHONE);
    }
}
