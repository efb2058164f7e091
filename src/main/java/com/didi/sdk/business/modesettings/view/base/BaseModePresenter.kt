/*
 * Base for mode settings presenters: holds the context and the view, and both hooks do nothing
 * unless a subclass overrides them.
 */
package com.didi.sdk.business.modesettings.view.base

import android.content.Context
import android.content.Intent
import com.didi.sdk.business.modesettings.model.ListenModeResponse

abstract class BaseModePresenter<V>(protected val mContext: Context, protected val mView: V) {
    /** The listen mode as the backend gave it. */
    open fun initView(listenModeResponse: ListenModeResponse?) {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
