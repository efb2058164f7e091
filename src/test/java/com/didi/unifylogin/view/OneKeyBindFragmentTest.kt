package com.didi.unifylogin.view

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.one.unifylogin.login.R
import com.didi.one.unifylogin.thirdparty.OneKeyThirdParty
import com.didi.unifylogin.base.net.LoginScene
import com.didi.unifylogin.utils.LoginState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OneKeyBindFragmentTest {
    private lateinit var fragment: OneKeyBindFragment

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = OneKeyBindFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun showsTheBindTextsAndOtherPhoneSwitchesToPhoneInput() {
        val context = fragment.requireContext()
        assertEquals(context.getString(R.string.login_unify_one_key_bind_title), fragment.titleBar.title)
        assertEquals(context.getString(R.string.login_unify_one_key_bind_btn_text), fragment.nextBtn.text.toString())
        assertEquals(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN, fragment.messenger.scene)

        fragment.mNewPhoneWay.performClick()
        assertEquals(LoginState.STATE_INPUT_PHONE, fragment.messenger.nowState)
    }

    @Test
    fun failedTokenInTheBindSceneToastsAndSwitchesToBindPhone() {
        OneKeyThirdParty.token = null
        fragment.nextBtn.performClick()
        val end = System.currentTimeMillis() + 20000
        while (fragment.messenger.nowState != LoginState.STATE_BIND_THIRD_PHONE && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(LoginState.STATE_BIND_THIRD_PHONE, fragment.messenger.nowState)
        assertEquals(fragment.getString(R.string.login_unify_onekey_get_token_error), ShadowToast.getTextOfLatestToast())
    }
}
