/*
 * Closes a CommonDialog on any button click, then forwards the click to the dialog's listener
 * according to the clicked view's id.
 */
package com.didi.sdk.login.view;

import android.view.View;

import com.didi.sdk.base.privatelib.R;

class ButtonClickListener implements View.OnClickListener {
    final CommonDialog dialog;

    ButtonClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the null check, so the dialog closes even when no listener is
        // set.
        dialog.dismiss();
        if (null == dialog.listener) {
            return;
        }

        // A view whose id matches none of these buttons only dismisses the dialog.
        if (v.getId() == R.id.btnOnlySubmit) {
            dialog.listener.onOnlySubmit();
        } else if (v.getId() == R.id.btnSubmit) {
            dialog.listener.onSubmit();
        } else if (v.getId() == R.id.btnCancel) {
            dialog.listener.onCancel();
        } else if (v.getId() == R.id.btnFirst) {
            dialog.listener.onFirst();
        } else if (v.getId() == R.id.btnSecond) {
            dialog.listener.onSecond();
        } else if (v.getId() == R.id.btnThird) {
            dialog.listener.onThird();
        }
    }
}
