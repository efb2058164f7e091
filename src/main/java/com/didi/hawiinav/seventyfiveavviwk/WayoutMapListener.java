/*
 * Map gesture listener that acts only while navigating. It saves the follow mode, turns follow
 * off, and restarts the delayed resume task, so follow returns resumeFollowDelay after the latest
 * gesture.
 */
package com.didi.hawiinav.seventyfiveavviwk;

import com.didi.map.outer.map.NaviMap;

// 地图手势移动时先关闭跟随，延时后再恢复
class WayoutMapListener implements NaviMap.OnMapGestureListener {
    final DriveNavigator controller;

    WayoutMapListener(DriveNavigator navigationController) {
        controller = navigationController;
    }

    @Override
    public void onMapGesture() {
        if(controller.isNavigating()){
            controller.saveFollowModeBeforeGesture(); // the mode from before the pause is saved once
            controller.setFollowMode(false);

            // Removing the pending task first leaves a single resume queued, and each new gesture
            // pushes it back.
            controller.handler.removeCallbacks(controller.resumeFollowTask);
            controller.handler.postDelayed(controller.resumeFollowTask, controller.resumeFollowDelay);
        }
    }
}
