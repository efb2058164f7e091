package com.didi.sdk.foundation.tools

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object AlertTools {
    private const val VIBRATE_MS = 300L

    /** A short vibration that draws the driver's attention. */
    @JvmStatic
    fun alert() {
        val vibrator = SystemUtil.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (vibrator?.hasVibrator() != true) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(VIBRATE_MS)
        }
    }
}
