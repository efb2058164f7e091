/*
 * Back-press handler that closes the whole hosting activity.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.activity.OnBackPressedCallback

class FragmentBackPressedCallback(private val fragment: InstantOrderListFragment, enabled: Boolean) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        // Does nothing if the fragment is no longer attached to an activity.
        fragment.activity?.finish()
    }
}
