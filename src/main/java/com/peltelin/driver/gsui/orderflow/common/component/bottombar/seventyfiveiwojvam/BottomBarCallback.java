/*
 * Declares the single hook for restoring bottom bar state from a saved Bundle.
 */
package com.peltelin.driver.gsui.orderflow.common.component.bottombar.seventyfiveiwojvam;

import android.os.Bundle;

public interface BottomBarCallback {
    void restoreState(Bundle savedInstanceState);
}
