package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.NetLogger
import com.didi.sdk.foundation.net.R

/**
 * Logs the kick-off and tells the user that the ticket has expired.
 */
internal val LogoutOnInvalidTicket: () -> Unit = {
    NetLogger.info("CommonRequestCallback -> logout. (KickOff-invalid ticket)")
    NetLogger.showToast(NetLogger.context.getString(R.string.driver_sdk_ticket_expired))
}
