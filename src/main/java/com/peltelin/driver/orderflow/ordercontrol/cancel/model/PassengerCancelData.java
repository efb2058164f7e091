package com.peltelin.driver.orderflow.ordercontrol.cancel.model;

/** A passenger's cancel of an order. */
public class PassengerCancelData {
    public String orderId;
}
