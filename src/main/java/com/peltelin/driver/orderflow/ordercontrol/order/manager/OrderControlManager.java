package com.peltelin.driver.orderflow.ordercontrol.order.manager;

import com.peltelin.driver.orderflow.common.net.model.NOrderInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the order being served, the last one served, and each order's billing backup (plutus) data.
 */
public final class OrderControlManager {
    private static final OrderControlManager INSTANCE = new OrderControlManager();
    private final Map<String, String> plutusData = new ConcurrentHashMap<>();
    private volatile NOrderInfo currentOrder;
    private volatile NOrderInfo lastOrder;

    public static OrderControlManager getInstance() {
        return INSTANCE;
    }

    /** A null order ends the current one, which becomes the last order. */
    public synchronized void setCurrentOrder(NOrderInfo order) {
        if (currentOrder != null) {
            lastOrder = currentOrder;
        }
        currentOrder = order;
    }

    public NOrderInfo getCurrentOrder() {
        return currentOrder;
    }

    public NOrderInfo getLastOrder() {
        return lastOrder;
    }

    public void updatePlutusData(String oid, String data) {
        if (oid != null && data != null) {
            plutusData.put(oid, data);
        }
    }

    public String getPlutusData(String oid) {
        return oid == null ? null : plutusData.get(oid);
    }
}
