/*
 * Closes the given CommonDialog on any click of the view it is set on.
 */
package com.didi.sdk.login.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CommonDialog dialog;

    DismissClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
