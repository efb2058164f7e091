/*
 * Lays out a horizontal bar at least 48dp tall and white by default. A square back view as tall as
 * the bar sits at the left, and the title takes the remaining width. setTitleHasBack sets the
 * text, shows the back view and gives it the click handler.
 */
package com.didi.sdk.business.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The screens' title bar: a back button and the title. */
public class TitleBar extends LinearLayout {
    private final TextView mBack;
    private final TextView mTitle;

    public TitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 48dp converted to pixels for this display, for example 144 px at density 3. It serves
        // both as the bar's minimum height and as the back view's width and height.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        setMinimumHeight(height);
        mBack = new TextView(context);
        mBack.setText("\u2039");
        mBack.setTextSize(28);
        mBack.setGravity(Gravity.CENTER);
        mBack.setContentDescription("back");
        addView(mBack, new LayoutParams(height, height));
        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        mTitle.setTextColor(Color.BLACK);
        // Width 0 with weight 1 gives the title all the width left after the back view.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public TextView getBackView() {
        return mBack;
    }

    public TextView getTitleView() {
        return mTitle;
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setTitleHasBack(String title, View.OnClickListener onBack) {
        setTitle(title);
        mBack.setVisibility(VISIBLE);
        mBack.setOnClickListener(onBack);
    }
}
