/*
 * Checks that a BaseRawActivity subclass that asks its Manager for a title bar shows the bar with
 * its title, becomes the current activity, and closes when back is clicked.
 */
package com.didi.sdk.business.view

import android.os.Bundle
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseRawActivityTest {
    /**
     * Sets mManager after super.onCreate and before setContentView, then sets the title once the
     * content is in place.
     */
    class SettingsLikeActivity : BaseRawActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            mManager = Manager.Builder().withTitleBar(true).build()
            setContentView(TextView(this).apply { text = "body" })
            mTitleBar.setTitleHasBack("Notifications") { finish() }
        }
    }

    @Test
    fun titleBarShowsAboveTheContentAndBackFinishes() {
        val activity = Robolectric.buildActivity(SettingsLikeActivity::class.java).setup().get()
        // getCurrentActivity returns the activity that was just created.
        assertSame(activity, BaseRawActivity.getCurrentActivity())
        val bar = activity.titleBar
        assertTrue(bar.isShown)
        assertEquals("Notifications", bar.titleView.text.toString())
        assertFalse(activity.isFinishing)
        // The click runs the lambda given to setTitleHasBack, which calls finish.
        bar.backView.performClick()
        assertTrue(activity.isFinishing)
    }
}
