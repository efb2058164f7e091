/*
 * Renders MainActivity at a fixed 360x640dp xhdpi size once the home list has at least two rows.
 * The decor view is then drawn into an ARGB_8888 bitmap, which is written as main_activity.png
 * under the screenshot.dir system property, or under target/screenshots when that property is
 * unset.
 */
package com.peltelin.driver

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.peltelin.driver.gsui.main.MainActivity
import com.peltelin.driver.home.HomeBackend
import com.peltelin.driver.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start command: boots the app (backend stand-in holding sample home data) and its launcher with native graphics and saves a PNG of the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreenshotTest {
    @Test
    fun saveScreenshotOfMainActivity() {
        val server = HomeBackend.start()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // Waits until the home list holds the server's rows; a null list before inflation
            // counts as not done.
            HomeBackend.idleUntil { controller.get().findViewById<android.view.ViewGroup>(R.id.homeListView)?.let { it.childCount >= 2 } == true }
            // Runs queued main-looper work so the decor view has its final width and height before
            // the bitmap is sized from them.
            shadowOf(Looper.getMainLooper()).idle()
            val root = controller.get().window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File(System.getProperty("screenshot.dir", "target/screenshots"), "main_activity.png")
            out.parentFile!!.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot ${bitmap.width}x${bitmap.height} -> ${out.absolutePath}")
            // The 1000-byte floor rejects a file that is nearly empty.
            assertTrue(out.length() > 1000)
        } finally {
            controller.pause().stop().destroy()
            server.stop()
        }
    }
}
