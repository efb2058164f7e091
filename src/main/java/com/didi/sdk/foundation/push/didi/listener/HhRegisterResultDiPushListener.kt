package com.didi.sdk.foundation.push.didi.listener

/** Registration review results (Hh common push type REGISTER_RESULT). */
open class HhRegisterResultDiPushListener : HhJsonDiPushListener(TYPE_REGISTER_RESULT)
