package com.peltelin.driver.orderflow.common.net.model;

import com.didi.sdk.business.api.serving.model.OrderInfo;

/**
 * An order as the order flow holds it: its id, its points and its status, one of the STATUS_ steps.
 */
public class NOrderInfo extends OrderInfo {
    public static final int STATUS_TO_PICKUP = 1;
    public static final int STATUS_ARRIVED = 2;
    public static final int STATUS_BILLING = 4;
    public static final int STATUS_FINISHED = 5;
}
