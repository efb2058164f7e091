/*
 * Boots the app under Robolectric and checks three things: DriverApplication and AppContextHolder
 * both hand out the test's application, the package's launch intent targets MainActivity, and
 * MainActivity built from that intent reaches RESUMED.
 */
package com.peltelin.driver

import android.content.Intent
import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import com.peltelin.driver.gsui.main.MainActivity
import com.peltelin.driver.sdk.DriverApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun driverApplicationStartsAndLauncherResumes() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, DriverApplication.getInstance())
        assertSame(app, appcontext.AppContextHolder.getAppContext())

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component?.className)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup()
        assertEquals(Lifecycle.State.RESUMED, controller.get().lifecycle.currentState)
        // Runs the rest of the lifecycle so the activity does not stay resumed after the test.
        controller.pause().stop().destroy()
    }
}
