/*
 * Static pass-through that sets the sampling interval mode on the shared DriverLocationManager;
 * the private constructor prevents instances.
 */
package com.peltelin.driver.upload;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.peltelin.driver.sdk.locate.DriverLocationManager;

public final class UploadIntervalHelper {

    private UploadIntervalHelper() {
    }

    /**
     * 设置采样时间间隔模式
     *
     * @param mode 模式
     */
    public static void setIntervalMode(DIDILocationUpdateOption.IntervalMode mode) {
        DriverLocationManager.getInstance().setIntervalMode(mode);
    }
}
