/*
 * Receives the results of a traffic pull for the navigator. Data clears the failure flag and goes
 * to the registered traffic data listener; a failure sets the flag and notifies the navigator;
 * section info is logged and passed on.
 */
package com.didi.hawiinav.seventyfiveavviwk;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.outer.navigation.TrafficPuller;
import com.didi.navi.outer.traffic.SectionInfo;

// 交通拉取回调
class TrafficCallback implements TrafficPuller.Callback {
    final DriveNavigator navigator;
    TrafficCallback(DriveNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean onTrafficData(long timeout, byte[] stream) {
        navigator.trafficPullFailed = false;
        if (navigator.trafficDataListener != null) {
            return navigator.trafficDataListener.onTrafficData(timeout, stream);
        } else {
            // With no listener registered, the data is reported as not handled.
            return false;
        }
    }

    @Override
    public void onFail() {
        navigator.trafficPullFailed = true;
        navigator.onTrafficPullFailed();
    }

    @Override
    public void onSectionInfo(SectionInfo sectionInfo) {
        HWLog.log("BJW","driverPullTraffic");
        navigator.updateSectionInfo(sectionInfo);
    }
}
