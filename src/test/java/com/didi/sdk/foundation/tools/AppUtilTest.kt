package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.ActivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppUtilTest.RecordingActivityManager::class])
class AppUtilTest {
    @Implements(ActivityManager::class)
    class RecordingActivityManager : ShadowActivityManager() {
        @Implementation
        protected fun moveTaskToFront(taskId: Int, flags: Int) {
            moved += taskId to flags
        }

        companion object {
            val moved = mutableListOf<Pair<Int, Int>>()
        }
    }

    @Test
    fun bringAppForegroundIfNotMovesTheTopActivityTaskOnlyFromBackground() {
        RecordingActivityManager.moved.clear()
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        AppUtil.bringAppForegroundIfNot()
        assertTrue(RecordingActivityManager.moved.isEmpty())

        controller.pause().stop()
        AppUtil.bringAppForegroundIfNot()
        assertEquals(listOf(activity.taskId to ActivityManager.MOVE_TASK_WITH_HOME), RecordingActivityManager.moved)
    }
}
