/*
 * Opens DestView against a BackendServer that answers the get and set listen-mode paths, and waits
 * for the destination name from the get answer. Tapping the name opens the intercept dialog with
 * its check box, and the dialog's first button starts SugSearchActivity for result 1001. A seeded
 * POI is picked there and its result is handed back to DestView, which saves it through the set
 * path and updates both the label and ModeSettingsService. Tapping clear then sends a second set
 * without a destination and restores the default label.
 */
package com.didi.sdk.business.modesettings.dest

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import com.didi.map.sug.business.data.POI
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.business.api.ModeSettingsService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.dest.dialog.InterceptDialogWithCheckBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class DestViewTest {
    private val server = BackendServer.start()
    private val setPath = "/api/v1/driver/dSetListenMode/index"

    @After
    fun stop() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun openLoadsListenModeFarPickIsSavedAndClearClears() {
        RequestEnvService.getInstance().hostUrl = server.url()
        // The get answer carries listen_mode 3 and a destination named "Old Town", which the name
        // view shows once the answer is handled.
        server.put("/api/v1/driver/dGetListenMode/index", """{"errno":0,"data":{"listen_mode":3,"filter_order":
            {"destination":{"name":"Old Town"},"is_direct":[{"title":"Low","desc":"d","selected":1}]}}}""")
        server.put(setPath, """{"errno":0}""")
        val dest = Robolectric.buildActivity(DestView::class.java).setup().get()
        val name = dest.findViewById<TextView>(R.id.dest_name)
        // The name is filled in only after the get answer arrives, so the test waits for it.
        idleUntil { name.text == "Old Town" }
        assertEquals("Old Town", name.text)

        name.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found by its tag "dest_intercept" after idling lets the fragment
        // transaction run.
        val dialog = dest.supportFragmentManager.findFragmentByTag("dest_intercept") as InterceptDialogWithCheckBox
        val buttons = dialog.requireView().findViewById<ViewGroup>(com.didi.sdk.tools.widgets.R.id.buttons)
        val root = buttons.parent as ViewGroup
        // The view just before the buttons row must be a CheckBox.
        assertNotNull(root.getChildAt(root.indexOfChild(buttons) - 1) as? CheckBox)
        // The first button leads to the search page.
        buttons.getChildAt(0).performClick()
        val search = shadowOf(dest).nextStartedActivityForResult
        assertEquals(1001, search.requestCode)

        // The results are seeded before the page is built, so its list holds this single POI at
        // position 0.
        SugSearchActivity.setResults(listOf(POI("Airport", 40.08, 116.58, 25000)))
        val sug = Robolectric.buildActivity(SugSearchActivity::class.java, search.intent).setup().get()
        sug.findViewById<ListView>(android.R.id.list).performItemClick(null, 0, 0)
        // Picking the item sets RESULT_OK on the search page.
        assertEquals(Activity.RESULT_OK, shadowOf(sug).resultCode)
        // Robolectric does not deliver results by itself, so receiveResult passes the search
        // page's result intent to DestView.
        shadowOf(dest).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(sug).resultIntent)
        idleUntil { server.calls(setPath).isNotEmpty() }
        // The saved filter_order text contains the picked name.
        assertTrue(server.calls(setPath)[0].params["filter_order"]!!.contains("Airport"))
        assertEquals("Airport", name.text)
        assertEquals("Airport", ModeSettingsService.getInstance().config.destination)

        dest.findViewById<TextView>(R.id.dest_clear).performClick()
        idleUntil { server.calls(setPath).size == 2 }
        // After clear, the second set call's filter_order contains no destination.
        assertFalse(server.calls(setPath)[1].params["filter_order"]!!.contains("destination"))
        // With no destination left, the label falls back to the dest_choose string.
        assertEquals(dest.getString(R.string.dest_choose), name.text)
    }
}
