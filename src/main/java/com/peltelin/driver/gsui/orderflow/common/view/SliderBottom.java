/*
 * Builds its children in code: a fee row of title and text, then a 52dp colored track holding a
 * centered prompt and a white square thumb at its left edge. onTouchEvent drags the thumb by the
 * horizontal distance from the touch-down point. On release near the end, it locks the thumb there
 * and calls the listener. setSliderText is what unlocks it for the next slide.
 */
package com.peltelin.driver.gsui.orderflow.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The order flow's slide-to-confirm bar: fee line on top, a track with a thumb below; dragging
 * the thumb to the end fires the view listener once.
 */
public class SliderBottom extends LinearLayout {
    public interface ViewListener {
        void onSlideFull();
    }

    private final TextView feeTitleView;
    private final TextView feeTextView;
    private final TextView trackView;
    private final View thumb;
    private ViewListener viewListener;
    /**
     * Set on a full slide; while it is true, touches are ignored until setSliderText clears it.
     */
    private boolean slid;
    private float downX;

    public SliderBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout fee = new LinearLayout(context);
        feeTitleView = new TextView(context);
        feeTextView = new TextView(context);
        fee.addView(feeTitleView);
        fee.addView(feeTextView);
        addView(fee);
        FrameLayout track = new FrameLayout(context);
        track.setBackgroundColor(Color.parseColor("#FF6F3C"));
        trackView = new TextView(context);
        trackView.setGravity(Gravity.CENTER);
        trackView.setTextColor(Color.WHITE);
        track.addView(trackView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));
        thumb = new View(context);
        thumb.setBackgroundColor(Color.WHITE);
        track.addView(thumb, new FrameLayout.LayoutParams(dp(52), dp(52)));
        addView(track, new LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));
    }

    private int dp(int v) {
        // The cast truncates: 52dp at density 2.625 is 136.5 and becomes 136 pixels.
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public void setFeeTitle(String title) {
        feeTitleView.setText(title);
    }

    public void setFeeText(String text) {
        feeTextView.setText(text);
    }

    public void setFeeTextVisible(boolean visible) {
        feeTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** A new prompt starts a new slide. */
    public void setSliderText(String text) {
        trackView.setText(text);
        slid = false;
        thumb.setTranslationX(0);
    }

    public String getSliderText() {
        return trackView.getText().toString();
    }

    public void setViewListener(ViewListener listener) {
        viewListener = listener;
    }

    public boolean isSlid() {
        return slid;
    }

    public void setRange(int rangeKm, int level) {
        feeTitleView.setHint(rangeKm + "km");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the bar is not clickable or has already slid, the event is not consumed and the
        // thumb stays where it is.
        if (!isClickable() || slid) {
            return false;
        }
        // The travel range uses this view's width, which the track fills.
        float max = getWidth() - thumb.getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped to 0 through max, so dragging left of the start point leaves the thumb
                // at 0.
                thumb.setTranslationX(Math.max(0, Math.min(max, event.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
                // Ninety percent of the range counts as full. With a width of 1000px and a 156px
                // thumb, max is 844, so a release 760px from the down point fires, while one at
                // 759px snaps back to 0.
                if (event.getX() - downX >= max * 0.9f) {
                    slid = true;
                    thumb.setTranslationX(max);
                    if (viewListener != null) {
                        viewListener.onSlideFull();
                    }
                } else {
                    thumb.setTranslationX(0);
                }
                return true;
            default:
                return false;
        }
    }
}
