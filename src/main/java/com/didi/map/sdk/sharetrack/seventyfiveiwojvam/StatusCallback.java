/*
 * Receives StatusInfo updates and exposes an isActive query to callers.
 */
package com.didi.map.sdk.sharetrack.seventyfiveiwojvam;

import com.didi.map.sdk.sharetrack.entity.StatusInfo;

public interface StatusCallback {
    public void onStatus(StatusInfo statusInfo);
    public boolean isActive();
}
