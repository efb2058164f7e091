/*
 * Reports screen metrics (status bar height, width, height and density), either from a given
 * Activity or Context or from the system-wide Resources. The companion caches the status bar
 * height, starting at zero until the no-argument getter first reads it.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect

class ScreenUtil private constructor() {

    companion object {
        private var sStatusBarHeight = 0

        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val frame = Rect()
            val window = activity.window

            // The top edge of the window's visible display frame is taken as the bar height.
            window.decorView.getWindowVisibleDisplayFrame(frame)

            return frame.top
        }

        @JvmStatic
        fun getStatusBarHeight(): Int {
            // Zero marks "not yet read", so a system value of 0 is looked up again on every call.
            if (sStatusBarHeight == 0) {
                // Read the system status bar height once and cache it
                val height =
                    Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"))

                sStatusBarHeight = height
                return height
            }

            return sStatusBarHeight
        }

        fun getWindowWidth(): Int {
            // Falls back to 0 when the system display metrics are null.
            return Resources.getSystem().displayMetrics?.widthPixels ?: 0
        }

        fun getWindowWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        fun getWindowHeight(): Int {
            return Resources.getSystem().displayMetrics?.heightPixels ?: 0
        }

        fun getWindowHeight(context: Context): Int {
            return context.resources.displayMetrics.heightPixels
        }

        fun getScreenDensity(): Any {
            // The return type is Any because the fallback is the Int 1, while density is a Float.
            return Resources.getSystem().displayMetrics?.density ?: 1
        }

        fun getScreenDensity(context: Context): Float {
            return context.resources.displayMetrics.density
        }
    }
}
