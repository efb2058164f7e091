package com.didi.sdk.foundation.push.didi.listener

/** Payment arrival messages (Hh common push type PAY). */
open class HhPayDiPushListener : HhJsonDiPushListener(TYPE_PAY)
