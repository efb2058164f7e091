package com.didi.sdk.foundation.tools

import androidx.fragment.app.Fragment

object FragmentUtils {
    @JvmStatic
    fun removeFragment(fragment: Fragment?) {
        if (fragment == null || !fragment.isAdded) return
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
