/*
 * Removes the intercept fragment once its exit animation ends, so the page stays visible until the
 * animation completes.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.didi.sdk.foundation.tools.FragmentUtils

class AnimPageOutListener(private val fragment: TimeFenceInterceptFragment) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        FragmentUtils.removeFragment(fragment)
    }
}
