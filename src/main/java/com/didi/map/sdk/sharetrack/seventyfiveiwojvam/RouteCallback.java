/*
 * Receives route data plus a boolean clearRoute flag in one call.
 */
package com.didi.map.sdk.sharetrack.seventyfiveiwojvam;

import com.didi.common.navigation.data.RouteData;

public interface RouteCallback {
    public void onRoute(boolean clearRoute, RouteData route);
}
