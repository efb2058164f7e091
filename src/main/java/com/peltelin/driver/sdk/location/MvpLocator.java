package com.peltelin.driver.sdk.location;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;

/**
 * <strong>Locator</strong>
 */
public interface MvpLocator {

    /**
     * 开启定位
     * @param intervalMode {@link DIDILocationUpdateOption.IntervalMode}
     */
    void startLocate(DIDILocationUpdateOption.IntervalMode intervalMode);

    /**
     * 刷新定位
     */
    void refreshLocate();

    /**
     * 停止定位
     */
    void stopLocate();

    /**
     * 改变定位频率
     */
    void updateLocateFrequency(DIDILocationUpdateOption.IntervalMode intervalMode);

    /**
     * 获取最新定位点
     * @return 最新定位点
     */
    MvpLocation getLastLocation();

    /**
     * 设置定位回调
     * @param listener 定位回调
     */
    void setListener(MvpLocationListener listener);

    /**
     * 取消定位回调
     */
    void clearListener();

    /**
     * @return true 定位服务已启动，否则未启动。<br/>
     * {@link #startLocate}={@code true} <br/>
     * {@link #stopLocate}={@code false}
     */
    boolean isStarted();

    /**
     * @return 坐标系类型
     */
    MvpLocation.CoordinateType getCoordinateType();
}
