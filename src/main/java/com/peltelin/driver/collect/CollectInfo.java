/*
 * Holds the per-report driver and order state that CollectMessages.build copies into a coordinate
 * request. The string, int and Boolean fields become request fields, mOrder feeds the listen
 * filter and order type, and plutus_data is passed through unchanged.
 */
package com.peltelin.driver.collect;

import com.didi.sdk.business.api.broadorder.model.OrderInfo;
import com.didi.sdk.foundation.protobuf.DriverOrderMoneyGetReqV2;

import java.io.Serializable;

/**
 * Serializing an instance needs mOrder and plutus_data to be null or serializable themselves,
 * because Java serialization walks the whole object graph.
 */
public class CollectInfo implements Serializable {

    public String carLevel;
    public int bizStatus;
    public int gpsSource;
    public int orderStatus;
    public int sStatus;
    public String trackId;

    public OrderInfo mOrder;
    public DriverOrderMoneyGetReqV2 plutus_data;

    /**
     * Boxed so it can be null; a null here reaches the request unchanged and is logged as null.
     */
    public Boolean isBilling;

    public CollectInfo() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CollectInfo{");
        sb.append("mOrder=");
        sb.append(this.mOrder);
        sb.append(", ");
        sb.append("bizStatus=");
        sb.append(this.bizStatus);
        sb.append(", ");
        sb.append("gpsSource=");
        sb.append(this.gpsSource);
        sb.append(", ");
        sb.append("sStatus=");
        sb.append(this.sStatus);
        sb.append(",");
        sb.append("billLocationInfo=");
        sb.append(this.plutus_data);
        sb.append("}");
        return sb.toString();
    }
}
