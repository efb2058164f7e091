/*
 * Dismisses only a dialog that exists and is added, allowing state loss.
 */
package com.didi.sdk.tools.utils

import androidx.fragment.app.DialogFragment

object DialogUtils {
    @JvmStatic
    fun dismiss(dialog: DialogFragment?) {
        if (dialog != null && dialog.isAdded) dialog.dismissAllowingStateLoss()
    }
}
