/*
 * Tests that DrawMarkerAndFence builds a marker view inside the given FrameLayout from local image
 * files and then adds the RouterData to its fence manager. The images load asynchronously, so each
 * test polls until the fence appears. The marker is checked both with an icon and with only a
 * background.
 */
package com.didi.sdk.foundation.map.hotmap

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import org.robolectric.Robolectric
import com.didi.sdk.foundation.map.xmaprouter.data.RouterData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class DrawMarkerAndFenceTest {
    /**
     * TemporaryFolder deletes the written images after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * These field initializers run again for each test, so each test gets a new activity, map and
     * drawer.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val map = FrameLayout(activity).also { activity.setContentView(it) }
    private val drawer = DrawMarkerAndFence(activity.applicationContext, map)

    /**
     * Writes a 4 by 4 RGB PNG and returns its file path, which is then used as the marker's URL.
     */
    private fun image(name: String): String =
        File(folder.root, name).also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.path

    /**
     * Polls for up to 20 seconds, moving the looper on by 100 ms each turn. It asserts nothing
     * itself, so the tests check the fence afterwards.
     */
    private fun drawUntilFenced(data: RouterData) {
        drawer.draw(data)
        val end = System.currentTimeMillis() + 20000
        while (data !in drawer.fenceManager().fences && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun mixedMarkerIsDrawnAndItsFenceAdded() {
        val data = RouterData().apply { markerBgUrl = image("bg.png"); markerUrl = image("icon.png") }
        drawUntilFenced(data)
        // The marker is the map's first child, and its first child is the icon view.
        val marker = map.getChildAt(0) as LinearLayout
        assertTrue(marker.background != null)
        assertEquals(View.VISIBLE, (marker.getChildAt(0) as ImageView).visibility)
        assertTrue(data in drawer.fenceManager().fences)
    }

    @Test
    fun mixedMarkerWithoutIconStillSignalsReady() {
        val data = RouterData().apply { markerBgUrl = image("bg.png") }
        drawUntilFenced(data)
        // With no markerUrl the icon view is hidden, but the fence is still added.
        assertEquals(View.GONE, ((map.getChildAt(0) as LinearLayout).getChildAt(0)).visibility)
        assertTrue(data in drawer.fenceManager().fences)
    }
}
