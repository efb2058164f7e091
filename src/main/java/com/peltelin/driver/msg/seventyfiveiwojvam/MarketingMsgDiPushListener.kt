/*
 * Push listener registered as a service provider that turns a marketing push into a HomeMsg and
 * hands it to MsgNavigator. A null payload produces nothing, and so does a payload that fails to
 * parse.
 */
package com.peltelin.driver.msg.seventyfiveiwojvam

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.peltelin.driver.msg.MsgNavigator
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.sdk.log.DriverLogger
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        data?.toString()?.let { it ->
            val homeMsg = parse(it)
            if (homeMsg != null)
                MsgNavigator.handleMsg(homeMsg)
        }
    }

    fun parse(json: String?): HomeMsg? {

        // Only JsonSyntaxException is caught and logged here, and any other exception from Gson
        // propagates to the caller.
        val homeMsg: HomeMsg? = try {
            Gson().fromJson(json, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            DriverLogger.getInstance().error("HomeMsg", "Failed to parse data. ", e)
            null
        }
        homeMsg?.let {
            // The current driver's uid is stamped onto the message after parsing and overwrites
            // any value the JSON carried.
            it.mUid = DriverInfoService.getInstance().getUid()
        }
        return homeMsg
    }
}
