package com.didi.sdk.tools.utils

import android.os.CountDownTimer

/** Count-down on the main thread: subclasses get onTick/onFinish, callers start()/cancel(). */
abstract class TimerCount(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval)
