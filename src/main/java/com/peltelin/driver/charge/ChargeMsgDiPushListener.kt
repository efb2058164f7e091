/*
 * Turns each realtime order-fee push into an OrderFeeEvent. It saves the message's plutus data on
 * the order controller, then dispatches the event with the fee as text and as a number. A failure
 * inside the try is logged, and the event is not dispatched.
 */
package com.peltelin.driver.charge

import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager
import com.peltelin.driver.seventyfiveiwojvam.ListenerRegistry
import com.didi.sdk.tools.utils.StringUtils
import com.squareup.wire.Wire

@ServiceProvider(DiPushListener::class)
class ChargeMsgDiPushListener : OrderFeeDiPushListener() {

    override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) {
        val event = OrderFeeEvent()
        try {
            event.orderId = Wire.get(msg.oid, "")
            // Messages without an order id are dropped before any state is touched.
            if (StringUtils.isEmpty(event.orderId)) {
                return
            }
            event.timestamp = Wire.get(msg.timestamp, OrderRealtimeFeeReqV2.DEFAULT_TIMESTAMP).toInt()
            val plutusData = Wire.get(msg.plutus_data, "")
            // Plutus data is saved before the fee is parsed, so it stays updated even when the fee
            // later fails to parse.
            OrderControlManager.getInstance().updatePlutusData(event.orderId, plutusData)
            var totalFee = Wire.get(msg.total_fee, "")
            // A missing fee is reported as zero
            if (StringUtils.isEmpty(totalFee)) {
                totalFee = "0"
            }
            event.totalFee = totalFee
            AppLogger.getInstance().info("ChargeMsgDiPushListener ->  getFee >>tottal= " + event.totalFee.toString() + " , OrderID=  " + event.orderId)
            event.eventValue = totalFee.toDouble()
            ListenerRegistry.dispatch(event)
        } catch (ex: java.lang.Exception) {
            AppLogger.getInstance().error("ChargeMsgDiPushListener -> failed to parse realtime fee. ", ex)
        }
    }
}
