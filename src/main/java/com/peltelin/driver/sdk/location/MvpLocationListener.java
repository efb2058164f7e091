package com.peltelin.driver.sdk.location;

/**
 * <strong>LocationListener</strong>
 */
public interface MvpLocationListener {

    /**
     * 位置改变回调
     *
     * @param location {@link MvpLocation}
     */
    void onLocationChanged(MvpLocation location);

    /**
     * 定位频率改变回调
     */
    void onFrequencyChanged(String type, int level, String message);
}
