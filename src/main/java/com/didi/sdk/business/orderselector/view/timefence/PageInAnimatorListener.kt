/*
 * Makes the intercept page's contentView visible as soon as the entry animation starts.
 * requireView throws if the fragment has no view at that moment.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.didi.sdk.business.orderselector.R

class PageInAnimatorListener(private val fragment: TimeFenceInterceptFragment) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {
        with(fragment.requireView()) {
            findViewById<ConstraintLayout>(R.id.contentView).visibility = View.VISIBLE
        }
    }

}
