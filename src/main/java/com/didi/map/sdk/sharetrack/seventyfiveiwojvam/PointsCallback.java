/*
 * Delivers a point, a forward point and an anchor point together.
 */
package com.didi.map.sdk.sharetrack.seventyfiveiwojvam;

import com.didi.common.map.model.LatLng;

public interface PointsCallback {
    public void onPoints(LatLng point,LatLng forward,LatLng anchorPoint);
}
