/*
 * Blanks the tv_status2 text of the given HomeStartOffAnimView each time an animator it listens to
 * is started, not on repeats; a missing view is skipped.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import com.peltelin.driver.R

class ClearStatusTextListener(val homeView: HomeStartOffAnimView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        homeView.findViewById<TextView>(R.id.tv_status2)?.text = ""
    }
}
