package com.didi.hawiinav.seventyfiveavviwk;

import android.view.MotionEvent;
import android.view.View;

// 手指在地图上滑动时先保存跟随状态并关闭跟随，延时后再恢复
class MapTouchListener implements View.OnTouchListener {
    final DriveNavigator controller;

    MapTouchListener(DriveNavigator navigator) {
        this.controller = navigator;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下时重新开始计数
            this.controller.moveCount = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            this.controller.moveCount++;
        }
        // 移动事件超过两次后才处理
        if (this.controller.moveCount > 2 && this.controller.isNavigating()) {
            // The first two moves after a press don't count, so taps and small jitter leave follow
            // mode alone; only the third move triggers the switch. The mode is saved once a pause.
            controller.saveFollowModeBeforeGesture();
            controller.setFollowMode(false);

            // Removing the pending resume first means each qualifying move restarts the delay, so
            // follow resumes only after the gesture stops.
            controller.handler.removeCallbacks(controller.resumeFollowTask);
            controller.handler.postDelayed(controller.resumeFollowTask, controller.resumeFollowDelay);
        }
        // Returning false leaves the event unconsumed, so the view still gets it for panning.
        return false;
    }
}
