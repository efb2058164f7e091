package com.peltelin.driver.orderflow.common.net.model;

import java.io.Serializable;

/**
 * An order as the order flow holds it: its id and its status (4 = billing).
 */
public class NOrderInfo implements Serializable {
    public String mOrderId;
    public int mStatus;
}
