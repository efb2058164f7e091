/*
 * Follows a destination pick from start to finish. DestView starts SugSearchActivity for a result,
 * the search list is filled from injected POIs, and a pick that is too near is stopped by a
 * dialog. A far pick finishes the search with RESULT_OK and a result intent that
 * SugPoiSearchManager.getPoi can read.
 */
package com.didi.sdk.foundation.map

import android.app.Activity
import android.os.Looper
import android.widget.ListView
import com.didi.map.sug.business.data.POI
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.modesettings.dest.DestView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class SugPoiSearchManagerTest {
    private val server = BackendServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun itemClickReturnsThePickOnlyWhenItIsFarEnough() {
        RequestEnvService.getInstance().hostUrl = server.url()
        val dest = Robolectric.buildActivity(DestView::class.java).setup().get()
        // Confirming the destination starts the search screen for a result, and the test builds
        // that screen from the recorded intent.
        dest.onConfirmChooseDest()
        val search = shadowOf(dest).nextStartedActivityForResult
        // The results must be set before the search activity is built. The fourth values are 1200
        // and 25000, and only the second POI passes.
        SugSearchActivity.setResults(listOf(POI("Corner shop", 40.0, 116.0, 1200), POI("Airport", 40.08, 116.58, 25000)))
        val sug = Robolectric.buildActivity(SugSearchActivity::class.java, search.intent).setup().get()
        val list = sug.findViewById<ListView>(android.R.id.list)

        // The near POI leaves the activity open and shows the service dialog.
        list.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sug.isFinishing)
        val tooNear = sug.supportFragmentManager.findFragmentByTag("ServiceDialogFragment")!!
        val info = tooNear.requireArguments().getSerializable("intent_intercept_page_info") as DialogServiceProvider.DialogInfo
        // The dialog info travels in the fragment arguments, and its content includes the text
        // "3.0".
        assertTrue(info.content.contains("3.0"))

        // Dismisses the dialog before trying the far POI.
        DialogServiceManager.getInstance().dismissDialog()
        list.performItemClick(null, 1, 1)
        assertTrue(sug.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(sug).resultCode)
        assertEquals("Airport", SugPoiSearchManager.getPoi(shadowOf(sug).resultIntent)?.name)
    }
}
