/*
 * Stacks a logo, a title and a subtitle vertically, in that order, and lets screens change each
 * part. The title starts at 24 scaled pixels and can be resized with an explicit unit.
 */
package com.didi.unifylogin.utils.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The login screens' heading: logo, title and subtitle.
 */
public class LoginTitleBar extends LinearLayout {
    private final ImageView logo;
    private final TextView title;
    private final TextView subTitle;

    public LoginTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        logo = new ImageView(context);
        // Shows the platform's default app icon until a screen changes it.
        logo.setImageResource(android.R.drawable.sym_def_app_icon);
        title = new TextView(context);
        title.setTextSize(24);
        subTitle = new TextView(context);
        addView(logo);
        addView(title);
        addView(subTitle);
    }

    public void setLogoShow(boolean show) {
        // GONE rather than INVISIBLE, so a hidden logo takes no space and the title moves up.
        logo.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public String getTitle() {
        return title.getText().toString();
    }

    public void setTitleTextSize(Context context, int unit, float size) {
        // The unit is a TypedValue unit, so callers can give the size in SP, DP or pixels.
        title.setTextSize(unit, size);
    }

    public void setSubTitle(String text) {
        subTitle.setText(text);
    }
}
