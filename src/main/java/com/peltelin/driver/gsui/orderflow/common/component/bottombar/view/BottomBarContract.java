/*
 * Operations a bottom bar view exposes for showing fee details and a slider, whose slide-to-end
 * event is reported through a click listener, on top of the base view and helper listener
 * contracts.
 */
package com.peltelin.driver.gsui.orderflow.common.component.bottombar.view;

import android.view.View;

import com.didi.sdk.business.view.base.IView;
import com.peltelin.driver.util.helper.HelperCallback;

public interface BottomBarContract extends IView, HelperCallback.Listener {
    void setFeeTitle(String feeTitle);

    void setFeeText(CharSequence feeText);

    void setCostVisibility(boolean visible);

    void setSliderText(String text);

    /**
     * 滑到头时的回调
     */
    void setSlideFullListener(View.OnClickListener listener);

    String getSlideText();

    void setClickable(boolean clickable);
}
