package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.animation.ValueAnimator
import android.widget.TextView
import com.peltelin.driver.R

/** The listening panel's ripple step: 0-4 dots after the status text. */
class UpdateListener(private val view: HomeStartOffAnimView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.findViewById<TextView>(R.id.tv_status2)?.text = ".".repeat(animation.animatedValue as Int)
    }
}
