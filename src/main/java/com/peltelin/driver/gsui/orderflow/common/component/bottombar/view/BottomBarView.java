/*
 * Inflates the bottom bar layout and hands fee, text, clickability and range calls to the
 * SliderBottom found in it. Every constructor runs init, and all setters dereference slider, so
 * none may be called before init finishes. When the slider reports a full slide, onSlideFull
 * relays it to the listener stored by setSlideFullListener. Null or empty fee and slider text is
 * ignored, so the slider keeps whatever it showed before.
 */
package com.peltelin.driver.gsui.orderflow.common.component.bottombar.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.peltelin.driver.R;
import com.peltelin.driver.gsui.orderflow.common.view.SliderBottom;
import com.didi.sdk.tools.utils.StringUtils;

public class BottomBarView extends FrameLayout implements BottomBarContract {

    private SliderBottom slider;
    /**
     * Stays null until setSlideFullListener is called; a full slide before then is silently
     * dropped.
     */
    private View.OnClickListener slideFullListener;

    public BottomBarView(Context context) {
        super(context);
        init(context);
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates into the given root instead of this view, and the slider is looked up inside that
     * root.
     */
    public BottomBarView(Context context, ViewGroup root, String name) {
        super(context);
        init(context, root);
    }

    public void init(Context context) {
        init(context, this);
    }

    private void init(Context context, ViewGroup root) {
        // A null root falls back to this view, so inflation and the slide_btn lookup always use
        // the same parent.
        ViewGroup r = root == null ? this : root;

        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.gopick_bottombar_layout, r);

        slider = r.findViewById(R.id.slide_btn);
        bindSlider();
    }

    @Override
    public void setFeeTitle(String title) {
        slider.setFeeTitle(title);
    }

    @Override
    public void setFeeText(CharSequence text) {
        // Returns early on null or empty text, leaving the previous fee text on screen.
        if (text == null || StringUtils.isEmpty(text.toString())) {
            return;
        }
        slider.setFeeText(text.toString());
    }

    @Override
    public void setCostVisibility(boolean show) {
        slider.setFeeTextVisible(show);
    }

    @Override
    public void setSlideFullListener(View.OnClickListener listener) {
        slideFullListener = listener;
    }

    @Override
    public void setSliderText(String text) {
        // Empty text is skipped here too, so getSlideText keeps returning the earlier value.
        if (!StringUtils.isEmpty(text)) {
            slider.setSliderText(text);
        }
    }

    /**
     * 拖拽按钮的提示语
     */
    @Override
    public String getSlideText() {
        return slider.getSliderText();
    }

    private void bindSlider() {
        slider.setViewListener(() -> onSlideFull());
    }

    private void onSlideFull() {
        if (slideFullListener != null) {
            // The listener receives null as its View argument, so it must not rely on which view
            // was clicked.
            slideFullListener.onClick(null);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        slider.setClickable(clickable);
    }

    /**
     * Not declared in BottomBarContract itself; it comes from an inherited interface and simply
     * reads the slider.
     */
    @Override
    public boolean isSlid() {
        return slider.isSlid();
    }

    @Override
    public void setRange(int rangeKm, int level) {
        slider.setRange(rangeKm, level);
    }

    @Override
    public View getView() {
        return this;
    }
}
