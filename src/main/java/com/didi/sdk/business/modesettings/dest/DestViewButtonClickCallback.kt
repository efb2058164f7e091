/*
 * Routes dialog button clicks to the destination view. Type 2 calls updateDialogState(false), type
 * 3 dismisses its dialog fragment if one exists, and other types are ignored.
 */
package com.didi.sdk.business.modesettings.dest

import com.didi.sdk.business.api.DialogServiceProvider

class DestViewButtonClickCallback(private val view: DestView) : DialogServiceProvider.ButtonClickCallback {
    override fun onClick(buttonType: Int, schemeType: Int, key: String?) {
        when (buttonType) {
            2 -> {
                view.updateDialogState(false)
            }
            3 -> {
                view.getDialogFragment()?.dismiss()
            }
            else -> {
            }
        }
    }
}
