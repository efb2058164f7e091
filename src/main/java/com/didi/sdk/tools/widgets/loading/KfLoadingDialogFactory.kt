/*
 * Declares how callers get a KfLoadingDialog for a given context, with dimming chosen on each
 * call.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context

/**
 * Dialog 工厂
 */
interface KfLoadingDialogFactory {
    fun create(context: Context, dimEnable: Boolean): KfLoadingDialog
}
