package com.didi.sdk.tools.widgets.loading

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import com.didi.sdk.tools.widgets.R

/** A non-cancelable spinner over the screen while work is in progress. */
class KfLoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.KfLoadingDialog) :
    Dialog(context, themeResId) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
