/*
 * Receives the result of an order-detail refresh and, when the returned order has an end point,
 * writes its name, longitude and latitude to the debug log; a failure does nothing.
 */
package com.peltelin.driver.order_serving.modifydestination;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.serving.OrderDetailService;
import com.didi.sdk.business.api.AppLogger;

final class ModifyDestinationCallback implements
        OrderDetailService.Callback {

    @Override
    public void onSuccess(
            com.didi.sdk.business.api.serving.model.OrderInfo orderInfoFromNet) {
        // Either the order or its end point may be absent, and in that case nothing is logged.
        if (orderInfoFromNet != null) {
            // The refreshed destination (end POI) is logged.
            MapServiceProvider.Poi endAddr = orderInfoFromNet.getEndPoi();
            if (endAddr!= null) {
                AppLogger.getInstance().debug(
                        "乘客修改目的地，收到push后请求dOrderDetail接口更新订单信息，当前order目的地名称：" + endAddr.name + "，经度（lng）："
                                + endAddr.longitude + "，纬度(lat)：" + endAddr.latitude);
            }
        }
    }

    @Override
    public void onFailure() {

    }
}
