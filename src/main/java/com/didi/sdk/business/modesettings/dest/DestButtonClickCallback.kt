/*
 * Dialog click handler: each click stores the no-remind flag under "dest_no_remind", and only
 * button type 2 confirms the destination on the view.
 */
package com.didi.sdk.business.modesettings.dest

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.StorageServiceProvider

import kotlin.jvm.internal.Ref

class DestButtonClickCallback constructor(private val view: DestView
    , private val storage: StorageServiceProvider.Storage
    , private val noRemind: Ref.BooleanRef) : DialogServiceProvider.ButtonClickCallback {

    override fun onClick(buttonType: Int, schemeType: Int, key: String?) {
        // The flag is read from the shared holder at click time, not at construction.
        storage.putBoolean("dest_no_remind", noRemind.element)
        when (buttonType) {
            2 -> {
                view.onConfirmChooseDest()
            }

            else -> {
                // do nothing
            }
        }
    }
}
