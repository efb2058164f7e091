package com.didi.sdk.business.api.broadorder.model;

/**
 * The driver's listening state for a coordinate report; a null field is not reported.
 */
public class FilterInfo {
    public Integer listenStatus;
    public Integer rtStatus;
    public Integer orderBizType;

    public Integer getListenStatus() {
        return listenStatus;
    }

    public Integer getRtStatus() {
        return rtStatus;
    }

    public Integer getOrderBizType() {
        return orderBizType;
    }

    @Override
    public String toString() {
        return "FilterInfo{listenStatus=" + listenStatus + ", rtStatus=" + rtStatus + ", orderBizType=" + orderBizType + "}";
    }
}
