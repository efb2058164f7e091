/*
 * Implements the dialog's page-init callback by inserting an extra view into the same parent as
 * the dialog's content view. Any failure is only logged.
 */
package com.didi.sdk.business.modesettings.dest

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.modesettings.ModeSettingsLog
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.dest.dialog.InterceptDialogWithCheckBox

class DestViewInterceptCallback(private val destView: DestView, private val injectedView: View) :
    InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {

    // Inserts the injected view right after the dialog's content view
    override fun onViewInit() {
        destView.dialog.view?.findViewById<View>(R.id.content)?.let {
            // A content view with no parent has no ViewGroup to insert into, so nothing is
            // changed.
            if (it.parent == null) {
                return
            }
            try {
                val dialogParent = it.parent as ViewGroup
                val index = dialogParent.indexOfChild(it)
                // For example, content at index 2 puts the injected view at index 3. addView
                // throws if injectedView already has a parent, and the catch logs that.
                dialogParent.addView(
                    injectedView,
                    index + 1
                )
            } catch (e: Exception) {
                ModeSettingsLog.log(e.localizedMessage)
            }
        }

    }
}
