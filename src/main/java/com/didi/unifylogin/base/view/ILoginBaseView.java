package com.didi.unifylogin.base.view;

import android.view.View;

/**
 * What a login presenter asks of its screen.
 */
public interface ILoginBaseView {
    void notifyResult(int result);

    void showFailure(String message);

    void showToast(int resId);

    void showDialog(String title, String positiveText, String message, String negativeText,
            View.OnClickListener positiveClick, View.OnClickListener negativeClick);
}
