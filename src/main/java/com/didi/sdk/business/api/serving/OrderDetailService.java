/*
 * Sends a dOrderDetail request for one order id to the driver API root. On a parsed answer whose
 * id matches the current order in OrderControlManager, it copies the answer's non-null start and
 * end points onto that order, then reports success or failure to the caller's Callback.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.api.serving.model.OrderInfo;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.Request;
import com.peltelin.driver.orderflow.common.net.model.NOrderInfo;
import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager;

import java.util.Map;

/** Fetches an order's detail from the backend; the serving order takes the new points. */
public final class OrderDetailService {
    public interface Callback {
        void onSuccess(OrderInfo orderInfo);

        void onFailure();
    }

    public void requestOrderDetail(String oid, boolean cacheable, Map<String, Object> extraParams, Callback callback) {
        Request.RequestBuilder builder = new Request.RequestBuilder()
                .url(RequestEnvService.getInstance().getApiV1DriverUrl() + "dOrderDetail")
                .addParam("oid", oid)
                .cacheable(cacheable);
        if (extraParams != null) {
            builder.params(extraParams);
        }
        NetClient.getInstance().send(builder.build(), new NetRequestCallback<OrderInfo>() {
            @Override
            public void onReceiveResponse(String id, OrderInfo response) {
                NOrderInfo current = OrderControlManager.getInstance().getCurrentOrder();
                // Only the current order with the same id is updated. A null point in the answer
                // keeps the old one, so a partial answer never wipes a known point; for example,
                // an answer with start X and no end sets start to X and leaves end as it was.
                if (response != null && current != null && oid.equals(current.mOrderId)) {
                    current.mStartPoi = response.mStartPoi != null ? response.mStartPoi : current.mStartPoi;
                    current.mEndPoi = response.mEndPoi != null ? response.mEndPoi : current.mEndPoi;
                }
                // The order update above runs even without a callback, so passing null is a valid
                // fire-and-forget refresh.
                if (callback == null) {
                    return;
                }
                // A null body counts as failure, just like a network error.
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse baseNetResponse) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }
}
