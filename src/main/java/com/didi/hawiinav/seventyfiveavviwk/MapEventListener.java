package com.didi.hawiinav.seventyfiveavviwk;

import com.didi.map.outer.map.NaviMap;

// 地图手势移动时先关闭跟随，延时后再恢复
class MapEventListener implements NaviMap.OnMapGestureListener {
    final DriveNavigator navigator;
    MapEventListener(DriveNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onMapGesture() { // 地图上手势有移动时处理，仅在导航中生效
        if (navigator.isNavigating()) {
            // The prior mode is saved, once a pause, before disabling follow so the delayed resume
            // task can restore it rather than forcing it on.
            navigator.saveFollowModeBeforeGesture();
            navigator.setFollowMode(false);
            // Clearing the pending resume first makes repeated gestures keep pushing the resume
            // time back.
            navigator.handler.removeCallbacks(navigator.resumeFollowTask);
            navigator.handler.postDelayed(navigator.resumeFollowTask, navigator.resumeFollowDelay);
        }
    }
}
