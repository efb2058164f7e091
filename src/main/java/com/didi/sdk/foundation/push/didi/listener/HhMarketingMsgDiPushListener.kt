package com.didi.sdk.foundation.push.didi.listener

/** Marketing messages (Hh common push type MARKETING). */
open class HhMarketingMsgDiPushListener : HhJsonDiPushListener(TYPE_MARKETING)
