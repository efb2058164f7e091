/*
 * Mutable holder for bottom bar display values; its fields start at Java defaults (0, false, null)
 * until a caller assigns them.
 */
package com.peltelin.driver.gsui.orderflow.common.component.bottombar.seventyfiveiwojvam;

public class BottomBarState {
    public int status;
    public boolean visible;
    public String title;
    public String hint;
    public String label;
    public CharSequence feeText;
    public boolean enabled;
    public String button;
    public String sliderText;
}
