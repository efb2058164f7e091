/*
 * A text view whose text is always centred; setBtnText only sets that text.
 */
package com.didi.unifylogin.utils.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The login screens' main button.
 */
public class LoginNextButton extends TextView {
    public LoginNextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setBtnText(String text) {
        setText(text);
    }
}
