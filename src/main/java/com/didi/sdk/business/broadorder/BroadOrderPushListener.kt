package com.didi.sdk.business.broadorder

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.seventyfiveiwojvam.BroadOrderDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

/** A new-order push: the order it names is pulled and offered to the driver. */
@ServiceProvider(DiPushListener::class)
class BroadOrderPushListener : BroadOrderDiPushListener() {
    override fun onReceived(wire: Wire, msg: DriverNewOrderComingReq) {
        val oid = Wire.get(msg.oid, "")
        if (oid.isNotEmpty()) BroadOrderManager.getInstance().pullOrder(oid)
    }
}
