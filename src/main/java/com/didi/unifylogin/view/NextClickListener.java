package com.didi.unifylogin.view;

import android.view.View;

/**
 * "Next" on the one-key bind screen: asks the carrier for the one-key token.
 */
class NextClickListener implements View.OnClickListener {
    final OneKeyBindFragment fragment;

    NextClickListener(OneKeyBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.getThirdPartyToken(fragment.thirdParty);
    }
}
