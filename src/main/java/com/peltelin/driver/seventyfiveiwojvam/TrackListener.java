/*
 * Callback that ListenerRegistry.dispatch invokes per registered entry for each event.
 */
package com.peltelin.driver.seventyfiveiwojvam;

public interface TrackListener {
    void onEvent(TrackEvent trackEvent);
}
