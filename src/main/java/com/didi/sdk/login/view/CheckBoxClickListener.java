/*
 * Toggles the dialog's check box whenever the view this listener is attached to is clicked, then
 * logs the resulting checked state.
 */
package com.didi.sdk.login.view;

import android.view.View;

import com.didi.sdk.log.Logger;

class CheckBoxClickListener implements View.OnClickListener{
    final CommonDialog dialog;

    CheckBoxClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.checkBox.toggle();
        Logger.log("checkbox state :" + dialog.checkBox.isChecked());
    }
}
