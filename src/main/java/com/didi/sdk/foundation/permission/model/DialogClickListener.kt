/*
 * Adapts a dialog click callback to two optional Runnables, choosing one by the clicked button
 * type.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.DialogServiceProvider

internal class DialogClickListener(
        private val onPositive: Runnable?,
        private val onNegative: Runnable?
) : DialogServiceProvider.OnDialogClickListener {

    override fun onClick(buttonType: Int, reserved: Int, reservedString: String?) {
        when (buttonType) {
            // Button type 1 runs onPositive and every other type runs onNegative; a null Runnable
            // makes that click do nothing.
            1 -> onPositive?.run()
            else -> onNegative?.run()
        }
    }
}
