/*
 * A dialog fragment that hides its own content view once created and then lets a registered
 * callback add to the page. refreshView shows or hides the message text and sets the button
 * spacing to match. newInstance moves the click callbacks from the DialogInfo onto the fragment
 * and passes the info through the arguments bundle.
 */
package com.didi.sdk.business.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.view.dialog.normal.KfDialogFragment
import com.didi.sdk.tools.utils.StringUtils

class InterceptDialogWithCheckBox : KfDialogFragment() {

    private lateinit var mOnInterceptPageInitcallback: OnInterceptPageInitCallBack

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is hidden before the callback runs, so the callback sees it already gone.
        view.findViewById<View>(R.id.content).visibility = View.GONE
        // The lateinit callback throws if setOnInterceptPageInitCallBack was not called before the
        // view was created.
        mOnInterceptPageInitcallback.onViewInit()
    }

    override fun refreshView(dialogInfo: DialogServiceProvider.DialogInfo?) {
        super.refreshView(dialogInfo)
        val buttonLayoutParams = mButtonLayout.layoutParams as LinearLayout.LayoutParams
        if (!StringUtils.isEmpty(dialogInfo!!.content)) {
            mContent.visibility = View.VISIBLE
            // The content text is a format string, with the app name as its argument.
            mContent.text = StringUtils.format(dialogInfo.content, AppInfoService.getInstance().appName)
            (mContent.layoutParams as LinearLayout.LayoutParams).apply {
                gravity = dialogInfo.contentGravity
                mContent.layoutParams = this
            }
            // The margin gives space between visible text and the buttons; with no text it is set
            // to 0.
            buttonLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen._34_dp)
        } else {
            //无内容信息
            mContent.visibility = View.GONE
            buttonLayoutParams.topMargin = 0
        }
        mButtonLayout.layoutParams = buttonLayoutParams
    }

    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack) {
        mOnInterceptPageInitcallback = callback
    }

    interface OnInterceptPageInitCallBack {
        fun onViewInit()
    }
    companion object {

        fun newInstance(dialogInfo: DialogServiceProvider.DialogInfo): KfDialogFragment {
            val fragment = InterceptDialogWithCheckBox()
            dialogInfo.apply {
                fragment.setCloseClickCallBack(closeClickCallBack)
                fragment.setBtnClickCallback(btnClickCallback)
                // The callbacks are cleared on the info before it is put into the Bundle, so only
                // the fragment keeps them.
                closeClickCallBack = null
                btnClickCallback = null
            }
            val bundle = Bundle()
            bundle.putSerializable("intent_intercept_page_info", dialogInfo)
            fragment.arguments = bundle
            return fragment
        }

    }

}
