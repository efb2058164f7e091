/*
 * Watches location updates and asks the collect controller to re-apply its current mode once the
 * last recorded location is more than two minutes old.
 */
package com.peltelin.driver.collect;

import com.peltelin.driver.sdk.location.MvpLocation;
import com.peltelin.driver.sdk.location.MvpLocationListener;

class CollectLocationListener implements MvpLocationListener {

    final CollectController controller;

    CollectLocationListener(CollectController collectController) {
        this.controller = collectController;
    }

    @Override
    public void onFrequencyChanged(String type, int level, String message) {
    }

    @Override
    public void onLocationChanged(MvpLocation mvpLocation) {
        // 120000 ms is two minutes. If lastLocationTime is 100000 and a fix arrives at 230000, the
        // gap is 130000, so setMode runs with the unchanged mode value. Null locations never
        // trigger it.
        if (mvpLocation != null && System.currentTimeMillis() - this.controller.lastLocationTime > 120000) {
            this.controller.setMode(this.controller.mode);
        }
    }
}
