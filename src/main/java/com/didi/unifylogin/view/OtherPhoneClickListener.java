package com.didi.unifylogin.view;

import android.view.View;

import com.didi.unifylogin.utils.LoginState;

/**
 * "Use another phone number" on the one-key bind screen: goes to the phone input step.
 */
class OtherPhoneClickListener implements View.OnClickListener {
    final OneKeyBindFragment fragment;

    OtherPhoneClickListener(OneKeyBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.switchState(LoginState.STATE_INPUT_PHONE);
    }
}
