/*
 * Runnable that carries one location fix, with its type and tag, into the navigator. It logs the
 * fix, writes its coordinates into the navigator's current position, moves the map to that point,
 * and then hands the fix to the location dispatcher. A null fix is only logged.
 */
package com.didi.hawiinav.seventyfiveavviwk;

import com.didi.hawaii.log.HWLog;
import com.didi.navi.outer.navigation.NavLocation;

// 回调定位
class DriveLocationTask implements Runnable {
    final DriveNavigator navigator;
    final NavLocation location;
    final int type;
    final String tag;

    DriveLocationTask(DriveNavigator navigator,NavLocation location,int type,String tag) {
        this.navigator = navigator;
        this.location = location;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            if (location != null) {
                HWLog.log("hawsdk", "driveController " + location.getLongitude() + ":" + location.getLatitude()
                        + ":" + location.getAccuracy() + ":" + location.speed + ":"
                        + location.getTime());
                // The existing currentLatLng object is changed in place rather than replaced, so
                // anything holding that reference sees the new point.
                navigator.currentLatLng.latitude = location.getLatitude();
                navigator.currentLatLng.longitude = location.getLongitude();
                navigator.updateMapLocation(navigator.currentLatLng);//给底图用
                navigator.locationDispatcher.dispatch(location,type,tag);
            } else {
                HWLog.log("hawsdk","driveController location=null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
