/*
 * Runnable that re-adds the navigator's best-route overlay to the navigator's current map,
 * reaching the navigator through the map-state listener; with no overlay it does nothing.
 */
package com.didi.hawiinav.seventyfiveavviwk;

import com.didi.map.outer.map.NaviMap;

// 把最优路线重新绘制到当前地图上
class MapRefreshTask implements Runnable {
    final DriveNavigator.MapStateListener listener;

    MapRefreshTask(DriveNavigator.MapStateListener mapStateListener) {
        listener = mapStateListener;
    }

    @Override
    public void run() {
        if(listener.navigator.bestRouteOverlay != null) {
            NaviMap map = listener.navigator.getMap();
            listener.navigator.bestRouteOverlay.addToMap(map,true);
        }
    }
}
