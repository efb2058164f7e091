/*
 * Sends the fields of one gateway call to the analytics tracker as a greatwall_http event, on a
 * HashMap copy of the given map.
 */
package com.didi.greatwall.frame.http;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

public final class HttpTracker {
    private HttpTracker() {
    }

    @SuppressWarnings("unchecked")
    public static void track(Map map) {
        OmegaTracker.getInstance().trackEvent("greatwall_http", new HashMap<String, Object>(map));
    }
}
