/*
 * Declares paired start and stop hooks for a session.
 */
package com.didi.map.sdk.sharetrack.seventyfiveiwojvam;

public interface SessionControl {
    public void onStart();
    public void onStop();
}
