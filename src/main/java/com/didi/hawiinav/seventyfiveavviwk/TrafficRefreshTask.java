/*
 * Runnable that cancels any running traffic pull, starts a new one toward the current route's
 * destination on AsyncTask's serial executor, and reschedules itself on the navigator's handler.
 */
package com.didi.hawiinav.seventyfiveavviwk;

import android.os.AsyncTask;

import com.didi.hawiinav.outer.navigation.NavRoute;

// 定时刷新路况：取消上一次请求，重新拉取，并在一分钟后再次执行
class TrafficRefreshTask implements Runnable{
    final DriveNavigator navigator;
    TrafficRefreshTask(DriveNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        if(navigator.trafficPullTask != null) {
            navigator.trafficPullTask.cancel(true);
        }
        NavRoute route = navigator.currentRoute;
        if(route != null && route.getDestination() != null) {
            navigator.trafficPullTask = navigator. new TrafficPullTask(route.getDestination());
            navigator.trafficPullTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }

        // This runs even when there is no route or destination, so the 60,000 ms cycle keeps going
        // while no pull is made.
        navigator.handler.postDelayed(navigator.trafficRefreshTask, 1000 * 60);
    }
}
