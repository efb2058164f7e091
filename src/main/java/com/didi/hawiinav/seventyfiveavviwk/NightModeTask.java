/*
 * Runnable that sets the given map's night mode from DayNight.isNight() and then makes the
 * best-route overlay, if there is one, refresh its colour; with a null map nothing changes.
 */
package com.didi.hawiinav.seventyfiveavviwk;

import com.didi.map.common.DayNight;
import com.didi.map.outer.map.NaviMap;

// 按当前日夜状态切换地图模式
class NightModeTask implements Runnable {
    final DriveNavigator navigator;
    final NaviMap map;
    NightModeTask(DriveNavigator navigator, NaviMap map) {
        this.navigator = navigator;
        this.map = map;
    }

    @Override
    public void run() {
        try {
            if (map != null) {
                map.setNightMode(DayNight.isNight());
                // 如果最优路线路线还存在,刷新其颜色
                if(navigator.bestRouteOverlay != null){
                    navigator.bestRouteOverlay.refreshColor();
                }
            }
        } catch (Exception e) {
            // An exception is printed and not rethrown to the thread running the task.
            e.printStackTrace();
        }
    }
}
