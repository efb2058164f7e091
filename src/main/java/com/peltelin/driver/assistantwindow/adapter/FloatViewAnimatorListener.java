/*
 * Tracks which animation set a float view is playing. The listener records its set on the view
 * when the animation starts and clears it when it ends, so the view's runningAnimatorSet is
 * non-null only while that set runs.
 */
package com.peltelin.driver.assistantwindow.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

class FloatViewAnimatorListener extends AnimatorListenerAdapter {

    final FloatView floatView;

    final AnimatorSet animatorSet;

    FloatViewAnimatorListener(FloatView view, AnimatorSet set) {
        this.floatView = view;
        this.animatorSet = set;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The set is published at start rather than at construction, so a set that was built but
        // never started is not reported as running.
        this.floatView.runningAnimatorSet = this.animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The listener detaches itself before clearing the field, so reusing the same animator
        // later does not fire this stale listener. Android also calls onAnimationEnd after a
        // cancel, so a cancelled set clears the field too.
        animator.removeListener(this);
        this.floatView.runningAnimatorSet = null;
    }
}
