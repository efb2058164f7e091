/*
 * Tracks which order is in service and drives the serving lifecycle. startServing, which showOrder
 * also uses, makes an order current, sets the order cache's state, broadcasts the change,
 * announces a running order and opens the serving screen. updateStatus and cancelByPassenger end
 * service through endServing. The order fields are volatile, so readers on any thread see the
 * latest order without locking. setCurrentOrder is synchronized, so the current and last orders
 * move together. Billing backup data is kept per order id, apart from the lifecycle.
 */
package com.peltelin.driver.orderflow.ordercontrol.order.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.serving.ServingService;
import com.didi.sdk.business.api.serving.seventyfiveiwojvam.ServingConstants.Constants;
import com.didi.sdk.business.broadorder.model.BroadOrder;
import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.didichuxing.foundation.spi.ServiceFinder;
import com.peltelin.driver.orderflow.common.net.model.NOrderInfo;
import com.peltelin.driver.sdk.navigation.ActivityNavigator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the order being served, the last one served, and each order's billing backup (plutus) data.
 */
public final class OrderControlManager {
    private static final OrderControlManager INSTANCE = new OrderControlManager();
    /**
     * ConcurrentHashMap rejects null keys and values, which is why both plutus methods filter out
     * nulls; a null id reads as no data.
     */
    private final Map<String, String> plutusData = new ConcurrentHashMap<>();
    private volatile NOrderInfo currentOrder;
    private volatile NOrderInfo lastOrder;

    public static OrderControlManager getInstance() {
        return INSTANCE;
    }

    /** A null order ends the current one, which becomes the last order. */
    public synchronized void setCurrentOrder(NOrderInfo order) {
        // Only a non-null order moves to last, so ending service twice keeps the last real order.
        // For example, with A current, setting B makes A last; setting null makes B last; setting
        // null again still leaves B last.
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

    /** The order enters service: it becomes current, the flow hears it and the serving screen opens. */
    public void startServing(NOrderInfo order) {
        setCurrentOrder(order);
        ServingService.getInstance().getOrderCache().setOrderState(new ServingService.OrderState(null, true));
        broadcast(Constants.Actions.ACTION_ORDER_STATUS_CHANGED, order);
        sendRunningOrderResult(1);
        openServingScreen();
    }

    /** A grabbed order enters service; for the order already in service its screen opens again. */
    public void showOrder(BroadOrder grabbed) {
        NOrderInfo current = currentOrder;
        // A first order, or one with a different id, replaces the current order. The same id, or a
        // null grabbed order while one is served, only reopens the screen. With neither a grabbed
        // nor a current order, nothing happens.
        if (grabbed != null && (current == null || !grabbed.mOid.equals(current.mOrderId))) {
            NOrderInfo order = new NOrderInfo();
            order.mOrderId = grabbed.mOid;
            order.mStatus = NOrderInfo.STATUS_TO_PICKUP;
            order.mStartPoi = grabbed.mStartPoi;
            order.mEndPoi = grabbed.mEndPoi;
            startServing(order);
        } else if (current != null) {
            openServingScreen();
        }
    }

    /** The backend moved the order on; at STATUS_FINISHED it leaves service. */
    public void updateStatus(String oid, int status) {
        NOrderInfo order = currentOrder;
        // Updates for an order other than the current one, or updates that arrive when none is
        // served, are dropped.
        if (order == null || !order.mOrderId.equals(oid)) {
            return;
        }
        order.mStatus = status;
        if (status == NOrderInfo.STATUS_FINISHED) {
            // endServing runs first, so the finish broadcast goes out after the current order is
            // cleared. The broadcast still carries this order's id and status 5.
            endServing();
            broadcast(Constants.Actions.ACTION_ORDER_FINISH_SUCCESS, order);
        } else {
            broadcast(Constants.Actions.ACTION_ORDER_STATUS_CHANGED, order);
        }
    }

    public void cancelByPassenger(NOrderInfo order) {
        endServing();
        broadcast(Constants.Actions.ACTION_ORDER_CANCEL_BY_PASSENGER, order);
    }

    private void endServing() {
        setCurrentOrder(null);
        ServingService.getInstance().getOrderCache().setOrderState(null);
        sendRunningOrderResult(0);
    }

    /** Whether an order is running: 1 serving, 0 none. */
    private static void sendRunningOrderResult(int result) {
        BroadcastUtil.sendBroadcast(new Intent("action_running_order_result").putExtra("param_running_order_result", result));
    }

    private void openServingScreen() {
        Context context = ContextProviderService.getInstance().getContext();
        Intent intent = ServiceFinder.lookup(ActivityNavigator.class).get().createOrderServingIntent(context);
        // Starting an activity from a non-Activity context requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void broadcast(String action, NOrderInfo order) {
        Intent intent = new Intent(action)
                .putExtra(Constants.ParamKeys.KEY_ORDER_ID, order.mOrderId)
                .putExtra(Constants.ParamKeys.KEY_STATE, order.mStatus);
        BroadcastUtil.sendBroadcast(intent);
    }
}
