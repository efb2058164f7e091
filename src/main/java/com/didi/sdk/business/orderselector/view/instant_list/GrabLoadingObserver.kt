/*
 * Keeps the fragment's grab-loading dialog in step with the observed loading state, showing a
 * dialog with the state's message while loading and dismissing it afterwards; the current dialog
 * lives in the fragment's field.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.model.GrabLoadingState
import com.didi.sdk.business.orderselector.view.widgets.dialog.GrabLoadingDialog

internal class GrabLoadingObserver(private val fragment: InstantOrderListFragment) : Observer<GrabLoadingState> {

    override fun onChanged(it: GrabLoadingState) {
        if (it.isLoading) {
            // A new dialog is shown when none is stored, it was never added, or it is already
            // being removed.
            if (fragment.grabLoadingDialog?.isAdded != true || fragment.grabLoadingDialog?.isRemoving == true) {
                fragment.grabLoadingDialog = GrabLoadingDialog.show(fragment.childFragmentManager, it.message)
            }
        } else {
            if (fragment.grabLoadingDialog?.isAdded == true && fragment.grabLoadingDialog?.isRemoving == false) {
                // Dismissal that tolerates state loss, so it still works after the fragment's
                // state was saved.
                fragment.grabLoadingDialog?.dismissAllowingStateLoss()
                fragment.grabLoadingDialog = null
            }
        }
    }
}
