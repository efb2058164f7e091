/*
 * Counts off-route timeouts in a static counter and logs the running total under the tag nv.
 */
package com.didi.hawiinav.common.utils;

import com.didi.hawaii.log.HWLog;

/** Counts the off-route request timeouts. */
public class WayoutTracker {
    private static int wayoutTimeouts;

    public static void recordWayoutTimeout() {
        wayoutTimeouts++;
        HWLog.log("nv", "wayout timeouts " + wayoutTimeouts);
    }
}
