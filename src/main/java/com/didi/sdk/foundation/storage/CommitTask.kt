/*
 * Commits a SharedPreferences editor synchronously on whichever thread invokes the task, then
 * posts the boolean result to the callback on the main thread.
 */
package com.didi.sdk.foundation.storage

import android.content.SharedPreferences
import com.didi.sdk.tools.utils.ThreadUtil

/**
 * Task wrapper to delivery callback result to Main thread
 */
internal class CommitTask(private val editor: SharedPreferences.Editor,
                         private val callback: KVStorage.CommitCallback?) : () -> Unit {
    override fun invoke() {
        val result = editor.commit()
        // Without a callback the commit still runs and its result is discarded.
        if (callback != null) {
            ThreadUtil.runOnMainThread(CommitResultTask(callback, result))
        }
    }
}
