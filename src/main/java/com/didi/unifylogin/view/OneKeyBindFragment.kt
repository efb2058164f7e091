/*
 * Reuses the one-key login screen for binding a phone, keeping the base layout and flow. After the
 * base updateView runs, it retitles the bar, shows the bind hint, hides the problem link and
 * arrow, relabels the buttons and sets the messenger to the third-party bind scene. It also
 * empties the clause text, replaces click listeners and reports the bind login state.
 */
package com.didi.unifylogin.view

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.base.net.LoginScene
import com.didi.unifylogin.utils.LoginState

class OneKeyBindFragment : OneKeyLoginFragment() {

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return super.initView(inflater, container)
    }

    override fun updateView() {
        super.updateView()
        titleBar.setLogoShow(false)
        //内容
        titleBar.setTitle(mContext.getString(R.string.login_unify_one_key_bind_title))
        titleBar.setTitleTextSize(mContext, 3, 30F)
        //副标题
        titleBar.setSubTitle(mContext.getString(R.string.login_unify_one_key_bind_subtitle))
        bindHintView?.visibility = View.VISIBLE
        mNewProblemWay.visibility = View.GONE
        arrowIcon?.visibility = View.GONE
        //使用其它手机号
        mNewPhoneWay.setText(mContext.getString(R.string.login_unify_one_key_bind_other_phone))

        //按钮文案
        nextBtn.setBtnText(mContext.getString(R.string.login_unify_one_key_bind_btn_text))
        messenger?.setNeedRefresh(true)
        messenger.setScene(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN)
    }

    override fun setOtherClause(textSpannedLaw: SpannableStringBuilder?) {
        // The caller's builder is emptied in place before the base implementation runs, so any
        // text it already held is dropped.
        textSpannedLaw?.clear()
        super.setOtherClause(textSpannedLaw)
    }

    override fun initListener() {
        // Super runs first so that the two listeners set below replace anything the base class
        // attached to those views.
        super.initListener()
        // 使用其他手机
        mNewPhoneWay.setOnClickListener(OtherPhoneClickListener(this))
        // 下一步
        nextBtn.setOnClickListener(NextClickListener(this))

    }

    override fun getNowState(): LoginState {
        return LoginState.STATE_THIRD_ONE_KEY_BIND
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
