/*
 * Wraps a caller's callback for the floating-window prompt. Confirming turns the switch on, with
 * the save delayed, and starts foreground listening before forwarding. Cancelling only forwards,
 * and a null wrapped callback is skipped in both cases.
 */
package com.peltelin.driver.assistantwindow;

import android.app.Activity;

import com.didi.sdk.business.api.BackgroundFloatWindowServiceProvider;

class ShowStateCallback implements BackgroundFloatWindowServiceProvider.StateCallback {

    final BackgroundFloatWindowHelper helper;
    final BackgroundFloatWindowServiceProvider.StateCallback callback;

    ShowStateCallback(BackgroundFloatWindowHelper helper, BackgroundFloatWindowServiceProvider.StateCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onConfirm(Activity activity) {
        //保存开关为开启
        helper.scheduleSwitcherSave(true);
        //注册前后台监听
        helper.setForegroundListener(true);
        if (callback != null) {
            callback.onConfirm(activity);
        }
    }

    @Override
    public void onCancel(Activity activity) {
        if (callback != null) {
            callback.onCancel(activity);
        }
    }

}
