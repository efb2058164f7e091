/*
 * Moves the app's task to the front using the top activity from SpiDepsApi and
 * ActivityManager.moveTaskToFront. bringAppForegroundIfNot moves the task only when the app is not
 * in the foreground, passing the app context to the context-taking overload. Both overloads do the
 * same move, but one logs through AppLogger and the other through SpiDepsApi.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.tools.utils.SystemUtil
import kotlin.jvm.JvmStatic

class AppUtil {

    companion object {
        @JvmStatic
        fun bringAppForegroundIfNot() {
            val context = SpiDepsApi.getAppContext()
            if (!SystemUtil.AppState.isForeground(context)) {
                bringActivityToFront(context)
            }
        }

        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val topActivity = SpiDepsApi.getTopActivity()
            // With no top activity there is no task id to move, so the method logs and returns.
            if (topActivity == null) {
                AppLogger.getLogger().error("bringActivityToFront fail")
                return
            }
            try {
                val am = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
                        as ActivityManager
                // MOVE_TASK_WITH_HOME also places the home activity right behind this task.
                am.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                AppLogger.getLogger().error("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        @JvmStatic
        fun bringActivityToFront() {
            val topActivity = SpiDepsApi.getTopActivity()
            if (topActivity == null) {
                SpiDepsApi.log("bringActivityToFront fail")
                return
            }
            try {
                val am = SpiDepsApi.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as
                        ActivityManager
                am.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                SpiDepsApi.log("AppUtil failed to bringActivityToFront. ", e)
            }
        }
    }
}
