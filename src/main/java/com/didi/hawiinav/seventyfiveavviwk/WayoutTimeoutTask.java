/*
 * Runnable that runs when the off-route network request times out. If a wayout listener is set, it
 * marks the timeout on the navigator, notifies the listener, records the timeout and logs it; with
 * no listener it does nothing.
 */
package com.didi.hawiinav.seventyfiveavviwk;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.common.utils.WayoutTracker;

// 偏离网络请求超时处理
class WayoutTimeoutTask implements Runnable {
    final DriveNavigator navigator;

    WayoutTimeoutTask(DriveNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        if (navigator.wayoutListener != null) {
            navigator.wayoutTimeout = true; //给个偏离路径的标识
            navigator.wayoutListener.onWayoutTimeout(); // 偏离超时救援
            WayoutTracker.recordWayoutTimeout();
            HWLog.log("nv", "driver wayout network timeout start");
        }
    }
}
