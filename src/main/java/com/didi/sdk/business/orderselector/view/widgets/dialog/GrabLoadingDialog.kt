/*
 * Shows a progress dialog while work runs: show stores the message in the arguments, so it
 * survives re-creation, and onCreateDialog reads it back into the dialog.
 */
package com.didi.sdk.business.orderselector.view.widgets.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shown while a grab request runs. */
class GrabLoadingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ProgressDialog(requireContext()).apply { setMessage(arguments?.getString(MESSAGE)) }

    companion object {
        private const val MESSAGE = "message"

        @JvmStatic
        fun show(manager: FragmentManager, message: String): GrabLoadingDialog = GrabLoadingDialog().also {
            // Back presses and outside touches cannot close it, so the caller dismisses the
            // returned instance.
            it.isCancelable = false
            it.arguments = Bundle().apply { putString(MESSAGE, message) }
            it.show(manager, "grab_loading")
        }
    }
}
