package com.didi.unifylogin.base.presenter;

import android.view.View;

import com.didi.unifylogin.utils.LoginLogger;

/**
 * "Cancel" on the third-party failure dialog: the user stays on the current screen.
 */
class CancelClickListener implements View.OnClickListener {
    final ThirdPartyFailureTask task;

    CancelClickListener(ThirdPartyFailureTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        LoginLogger.log(task.owner.outer.tag + "other way dialog cancelled");
    }
}
