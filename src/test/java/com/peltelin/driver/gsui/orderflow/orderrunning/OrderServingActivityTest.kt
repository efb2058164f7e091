/*
 * Drives OrderServingActivity through an order's life against a local BackendServer started fresh
 * for each test. Orders come in through OrderControlManager.startServing or a grabbed broadcast
 * order. The started intent is taken from the shadow application and built into an activity. Each
 * screen that openScreen builds is kept in screens, so tearDown can close it before the server
 * stops and the current order is cleared. Other tests cover the navigator's follow mode, its
 * off-route timeout and traffic pulls, the passenger destination-change flow, parcelling of that
 * flow's model, and a passenger cancel push.
 */
package com.peltelin.driver.gsui.orderflow.orderrunning

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.os.Vibrator
import android.view.ViewGroup
import android.widget.Button
import android.net.ConnectivityManager
import com.didi.speechsynthesizer.data.EmbeddedSynthesizerEngine
import org.robolectric.shadows.ShadowAudioTrack
import java.io.ByteArrayOutputStream
import com.peltelin.driver.order_serving.modifydestination.ModifyDestinationHelper
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel
import com.peltelin.driver.push.PushHandlers
import androidx.fragment.app.DialogFragment
import com.didi.navi.outer.navigation.NavLocation
import com.didi.navi.outer.traffic.TrafficServer
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.peltelin.driver.R
import com.peltelin.driver.Singletons
import com.peltelin.driver.gsui.orderflow.common.component.bottombar.view.BottomBarView
import com.peltelin.driver.gsui.orderflow.common.component.map.view.FlowMapView
import com.peltelin.driver.gsui.orderflow.tripend.view.TripEndActivity
import com.peltelin.driver.orderflow.common.net.model.NOrderInfo
import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderServingActivityTest {
    private lateinit var backend: BackendServer
    private val statusPath = "/api/v1/driver/dUpdateOrderStatus"
    private val screens = mutableListOf<ActivityController<OrderServingActivity>>()

    @Before
    fun setUp() {
        backend = BackendServer.start()
        RequestEnvService.getInstance().setHostUrl(backend.url())
    }

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        backend.stop()
        OrderControlManager.getInstance().setCurrentOrder(null)
    }

    private fun poi(lat: Double, lng: Double) = MapServiceProvider.Poi().apply { latitude = lat; longitude = lng }

    /**
     * Starts serving order o1 from 39.90,116.40 to 39.95,116.45 and builds the activity from the
     * intent that startServing started. If nothing was started, reading the intent's component
     * fails the test.
     */
    private fun openScreen(status: Int = NOrderInfo.STATUS_TO_PICKUP): OrderServingActivity {
        OrderControlManager.getInstance().startServing(NOrderInfo().apply {
            mOrderId = "o1"
            mStatus = status
            mStartPoi = poi(39.90, 116.40)
            mEndPoi = poi(39.95, 116.45)
        })
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OrderServingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(OrderServingActivity::class.java, intent).setup().also { screens += it }.get()
    }

    /**
     * Lays the slide button out by hand at 1000 by 150 px so the touch points fall inside it. A
     * down at x 0 and an up at x 1000, both at y 50 with no moves between them, then cover its
     * whole width.
     */
    private fun slide(activity: OrderServingActivity) {
        val slider = activity.findViewById<ViewGroup>(R.id.slide_btn)
        slider.layout(0, 0, 1000, 150)
        val t = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 50f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1000f, 50f, 0))
    }

    /**
     * Makes up to 250 tries, each draining the main looper before checking and sleeping 20 ms
     * after a miss, which gives about 5 s of wall time before failing with "timed out".
     */
    private fun awaitUntil(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /**
     * Returns null once no order is current, which is how the end of the final slide is detected.
     */
    private fun status() = OrderControlManager.getInstance().currentOrder?.mStatus

    @Test
    fun servingOrderOpensScreenAndSlidesThroughBackendToTripEnd() {
        backend.put(statusPath, """{"errno":0}""")
        val activity = openScreen()
        assertTrue(activity.findViewById<ViewGroup>(R.id.serving_map_container).getChildAt(0) is FlowMapView)
        assertTrue(activity.findViewById<BottomBarView>(R.id.serving_bottom_bar).isShown)

        // Each slide is expected to move the order one step, from to-pickup to arrived to billing,
        // and the third slide clears the current order.
        slide(activity)
        awaitUntil { status() == NOrderInfo.STATUS_ARRIVED }
        assertEquals("o1", backend.calls(statusPath)[0].params["oid"])
        slide(activity)
        awaitUntil { status() == NOrderInfo.STATUS_BILLING }
        slide(activity)
        awaitUntil { status() == null }

        // Index 2 is the call made by the third slide, and it must carry status 5.
        assertEquals("5", backend.calls(statusPath)[2].params["status"])
        assertEquals(TripEndActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedStatusChangeKeepsOrderAndResetsSlider() {
        // A nonzero errno with an errmsg; the expected toast is that errmsg text exactly.
        backend.put(statusPath, """{"errno":1,"errmsg":"too far"}""")
        val activity = openScreen()
        slide(activity)
        awaitUntil { ShadowToast.getTextOfLatestToast() == "too far" }
        assertEquals(NOrderInfo.STATUS_TO_PICKUP, status())
        // Besides the unchanged status, the refusal must leave the bar unslid and the screen open.
        assertFalse(activity.findViewById<BottomBarView>(R.id.serving_bottom_bar).isSlid)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun locationMovesMapGesturePausesFollowAndTrafficRefreshes() {
        val app = RuntimeEnvironment.getApplication()
        // Granting fine location and restarting the location singletons ties location delivery to
        // this test's application, so the simulated fix below can reach the navigator.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Singletons.restartLocation(app)
        val navigator = openScreen().mapPresenter.navigator
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.901; longitude = 116.401; time = 1L }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // One second of looper time lets the fix reach the navigator before the camera centre is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(39.901, navigator.map.cameraCenter.latitude, 1e-9)

        navigator.map.performGesture()
        assertFalse(navigator.followMode)
        // Follow mode is expected back within 5 s of looper time after a gesture; the drag test
        // below allows 6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(navigator.followMode)

        val pulls = TrafficServer.getPullCount()
        // Advances the looper clock by 60 s to reach the timed traffic refresh, then waits for the
        // pull count to pass the value read before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        awaitUntil { TrafficServer.getPullCount() > pulls }
    }

    @Test
    fun dragOnMapPausesFollowUntilTheDelayThenLocationMovesCamera() {
        val activity = openScreen()
        val navigator = activity.mapPresenter.navigator
        // The container's first child is the FlowMapView, and that view's own first child is the
        // view that receives the touches.
        val mapView = (activity.findViewById<ViewGroup>(R.id.serving_map_container).getChildAt(0) as ViewGroup).getChildAt(0)
        val t = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Five moves at x 0, 20, 40, 60 and 80 come before the up at 100, all sharing one
        // timestamp.
        repeat(5) { mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20f * it, 0f, 0)) }
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100f, 0f, 0))
        assertFalse(navigator.followMode)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(navigator.followMode)
        // With follow mode restored, a fix at the order's end point must move the camera centre
        // there.
        navigator.onLocationChanged(NavLocation(39.95, 116.45, 5f, 8f, 1L))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(39.95, navigator.map.cameraCenter.latitude, 1e-9)
    }

    @Test
    fun offRouteFixWithoutRerouteTimesOut() {
        val navigator = openScreen().mapPresenter.navigator
        var timeouts = 0
        navigator.setWayoutListener { timeouts++ }
        // 40.5,117.0 lies far from the route between the start and end points; 10 s of looper time
        // must fire the wayout listener exactly once.
        navigator.onLocationChanged(NavLocation(40.5, 117.0, 5f, 8f, 1L))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, timeouts)
    }

    @Test
    fun passengerModifyRequestIsSpokenAlertedAndAnsweredThroughBackend() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val spoken = ByteArrayOutputStream()
        // Collects every byte written to any AudioTrack; writes and the size read in awaitUntil
        // share one lock, since the listener may run off the test thread.
        val audio = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> synchronized(spoken) { spoken.write(data) } }
        ShadowAudioTrack.addAudioDataListener(audio)
        // dReplyModifyDest answers the driver's reply, and dOrderDetail supplies the order with
        // the new end point C that the last assert reads.
        backend.put("/api/v1/driver/dReplyModifyDest", """{"errno":0,"data":{"oid":"o1","tts":"ok","update_status":1,"to_lat":40.0,"to_lng":116.5,"to_name":"C"}}""")
        backend.put("/api/v1/driver/dOrderDetail", """{"errno":0,"data":{"oid":"o1","end_poi":{"name":"C","lat":40.0,"lng":116.5}}}""")
        val activity = openScreen(NOrderInfo.STATUS_BILLING)

        ModifyDestinationHelper.sendRequestModifyDestination(RequestModifyDestinationModel.fromJson(
            """{"oid":"o1","update_id":"u1","tts":"乘客修改目的地","title":"修改目的地","content":"去C"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity.getSystemService(Vibrator::class.java)).isVibrating)
        // Done once the bytes written reach the length of the embedded engine's PCM for the
        // request's tts text.
        awaitUntil { synchronized(spoken) { spoken.size() } >= EmbeddedSynthesizerEngine.pcm("乘客修改目的地").size }
        ShadowAudioTrack.removeAudioDataListener(audio)

        // The request is expected to be the first fragment, a DialogFragment, and the Button with
        // the label given in the code is searched for among its content root's direct children.
        val dialog = (activity.supportFragmentManager.fragments[0] as DialogFragment).requireDialog()
        val root = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (0 until root.childCount).map { root.getChildAt(it) }.first { it is Button && it.text == "同意" }.performClick()
        // Waits for the order-detail request, then reads update_id from the reply call and the new
        // end point's name from the current order.
        awaitUntil { backend.calls("/api/v1/driver/dOrderDetail").isNotEmpty() }
        assertEquals("u1", backend.calls("/api/v1/driver/dReplyModifyDest")[0].params["update_id"])
        assertEquals("C", OrderControlManager.getInstance().currentOrder!!.endPoi.name)
    }

    @Test
    fun modifyRequestKeepsItsFieldsThroughAParcelledIntent() {
        // Writes the intent to a Parcel and reads it back after rewinding with setDataPosition(0),
        // so the model must survive serialization.
        val parcel = Parcel.obtain()
        Intent().putExtra(ModifyDestinationHelper.EXTRA_DATA_MODEL,
            RequestModifyDestinationModel.fromJson("""{"oid":"o1","tts":"t","show_time":5}""")).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val model = Intent.CREATOR.createFromParcel(parcel).getSerializableExtra(ModifyDestinationHelper.EXTRA_DATA_MODEL) as RequestModifyDestinationModel
        parcel.recycle()
        // show_time in the JSON must come back as showTimeInSeconds 5, together with oid and tts.
        assertEquals(Triple("o1", "t", 5), Triple(model.oid, model.tts, model.showTimeInSeconds))
    }

    @Test
    fun passengerCancelPushClosesScreen() {
        val activity = openScreen()
        // Calls the handler directly with the order's oid, then drains the looper so any posted
        // close runs before the asserts.
        PushHandlers.PassengerCancelPushHandler().handle("""{"oid":"o1"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(OrderControlManager.getInstance().currentOrder)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun grabbedOrderEntersServiceAndOpensScreen() {
        val grabbed = BroadOrder().apply { mOid = "g1"; mStartPoi = poi(39.90, 116.40); mEndPoi = poi(39.95, 116.45) }
        // Showing a grabbed order is expected to make it the current order and start the serving
        // screen, which is checked through the next started intent.
        ServingService.getInstance().orderDispatcher.showBroadOrder(grabbed)
        assertEquals("g1", OrderControlManager.getInstance().currentOrder!!.mOrderId)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OrderServingActivity::class.java.name, intent.component!!.className)
    }
}
