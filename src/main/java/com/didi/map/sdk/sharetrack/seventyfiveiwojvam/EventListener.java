/*
 * Receives start and stop events, each paired with a trace id string.
 */
package com.didi.map.sdk.sharetrack.seventyfiveiwojvam;

public interface EventListener {
    /**
     * Event codes passed as the first argument of onEvent: 1 starts, 2 stops.
     */
    public int EVENT_START = 1;
    public int EVENT_STOP = 2;

    public void onEvent(int event, String traceId);
}
