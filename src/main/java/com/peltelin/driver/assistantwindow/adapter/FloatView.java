package com.peltelin.driver.assistantwindow.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.didi.sdk.foundation.tools.AppUtil;
import com.peltelin.driver.R;
import com.peltelin.driver.assistantwindow.AssistantWindowOmegaUtil;
import com.peltelin.driver.assistantwindow.ServingStateTracker;

/** The float window's bubble: the driver's state; a tap brings the app back to the front. */
class FloatView extends TextView {
    AnimatorSet runningAnimatorSet;
    private int state;

    FloatView(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundResource(R.drawable.assistant_float_bg);
        setOnClickListener(v -> {
            AssistantWindowOmegaUtil.sendDockCheck(FloatWindowAdapter.PAGE, String.valueOf(state));
            AppUtil.bringAppForegroundIfNot();
        });
    }

    void setState(int state) {
        this.state = state;
        setText(state == ServingStateTracker.Listener.State.STATE_SERVING
                ? R.string.assistant_float_serving : R.string.assistant_float_listening);
    }

    void playShow() {
        if (runningAnimatorSet != null) {
            runningAnimatorSet.cancel();
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(this, "scaleX", 0.6f, 1f), ObjectAnimator.ofFloat(this, "scaleY", 0.6f, 1f));
        set.setDuration(300);
        set.addListener(new FloatViewAnimatorListener(this, set));
        set.start();
    }
}
