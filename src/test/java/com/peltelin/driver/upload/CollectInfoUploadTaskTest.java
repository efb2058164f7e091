/*
 * Follows one coordinate report end to end. A simulated GPS fix and two cached track points feed
 * CollectController; the next UploadService start is run by hand; the report leaves through the
 * local push gateway as a CollectSvrCoordinateReq inside a BinaryMsg. Before each test, setUp
 * grants location permission, restarts the location stack, writes the login values into the
 * imconfig preferences and caches two points, and tearDown clears the feature toggles. The three
 * tests cover a full send that empties the cache, an empty ticket that keeps the points, and a
 * stale fix that is rejected before anything is sent.
 */
package com.peltelin.driver.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.sdk.business.api.push.PushServiceProvider;
import com.didi.sdk.foundation.push.PushConstants;
import com.didi.sdk.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.CollectSvrCoordinateReq;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.foundation.spi.ServiceFinder;
import com.peltelin.driver.Singletons;
import com.peltelin.driver.collect.CollectController;
import com.peltelin.driver.ntrack.OrderCacheStore;
import com.peltelin.driver.seventyfivezphestutp.TrackColumns;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import standin.PushGateway;

@RunWith(RobolectricTestRunner.class)
public class CollectInfoUploadTaskTest {
    /**
     * The gateway is static, so one server and port serve all tests in the class.
     */
    private static PushGateway gateway;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startGateway() {
        gateway = PushGateway.start();
        // The static port is set before any test connects, so the push link opens against this
        // gateway.
        PushConstants.DEFAULT_PUSH_PORT = gateway.port();
    }

    @AfterClass
    public static void stopGateway() throws Exception {
        gateway.stop();
    }

    /**
     * Idles the main looper every 10 ms until the push service reports a connection or 20 s pass,
     * then returns the final state.
     */
    private static boolean connected() throws InterruptedException {
        PushServiceProvider push = ServiceFinder.lookup(PushServiceProvider.class).get();
        long end = System.currentTimeMillis() + 20000;
        while (!push.isDiPushConnected() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return push.isDiPushConnected();
    }

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Singletons.restartLocation(app);
        // commit() writes synchronously, so the upload code sees the phone and ticket as soon as
        // it runs.
        app.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit()
                .putString("driver_phone", "13800000000").putString("new_driver_ticket", "tk").commit();
        // The loop runs for t = 1000 and t = 2000, caching two points with status 4 on track T1;
        // the report must carry both.
        for (long t = 1000; t <= 2000; t += 1000) {
            ContentValues v = new ContentValues();
            v.put(TrackColumns.TRACK_ID, "T1");
            v.put(TrackColumns.STATUS, 4);
            v.put(TrackColumns.LAT, 39.0);
            v.put(TrackColumns.LNG, 116.0);
            v.put(TrackColumns.GPS_TIME, t);
            v.put(TrackColumns.GPS_TYPE, "gps");
            app.getContentResolver().insert(OrderCacheStore.URI, v);
        }
    }

    @After
    public void tearDown() {
        Apollo.clearToggles();
    }

    /**
     * The fix time is a parameter, so tests can send a fresh fix or one that is two minutes old.
     */
    private void locate(long time) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(39.9);
        l.setLongitude(116.4);
        l.setTime(time);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** The coordinate stream's next report, as CollectController hands it to UploadService. */
    private void runNextUpload() {
        // Advancing 11 s lets the scheduled report start UploadService. Robolectric only records
        // started services, so the recorded intent is then replayed into a service it builds.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
        Intent intent = shadowOf(app).getNextStartedService();
        UploadService service = Robolectric.buildService(UploadService.class, intent).create().get();
        // processIntent runs synchronously here, so the gateway frame and the cache state can be
        // checked right after.
        service.processIntent(intent);
    }

    private int cachedPoints() {
        try (Cursor c = app.getContentResolver().query(OrderCacheStore.URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void reportCarriesLocationAndCachedPointsThenClearsThem() throws Exception {
        assertTrue(connected());
        locate(System.currentTimeMillis());
        runNextUpload();

        // Waits up to 5000 ms for a frame of the collect no-response type; null means no report
        // reached the gateway.
        PushGateway.Frame frame = gateway.awaitFrame(MsgType.kMsgTypeCollectSvrNoRspReq.getValue(), 5000);
        assertNotNull(frame);
        // Two decode steps: the frame body parses as a BinaryMsg, whose payload bytes are the
        // CollectSvrCoordinateReq.
        BinaryMsg msg = new Wire().parseFrom(frame.data, BinaryMsg.class);
        CollectSvrCoordinateReq req = new Wire().parseFrom(msg.payload.toByteArray(), CollectSvrCoordinateReq.class);
        assertEquals(39.9, req.lat, 1e-9);
        assertEquals(116.4, req.lng, 1e-9);
        assertEquals("T1", req.plutus_data.id);
        // Both cached points from setUp end up in plutus_data.info, under the track id T1.
        assertEquals(2, req.plutus_data.info.size());
        assertEquals(true, req.is_billing);
        // A report that went out must empty the point cache and clear the controller's collected
        // data.
        assertEquals(0, cachedPoints());
        assertNull(CollectController.getInstance().getCollectedData());
    }

    @Test
    public void cachedPointsStayWhenNoTokenLetsThemBeSent() throws Exception {
        // Only the ticket is blanked; the phone from setUp stays.
        app.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit().putString("new_driver_ticket", "").commit();
        assertTrue(connected());
        locate(System.currentTimeMillis());
        runNextUpload();

        // the report went out without billing points, so the points wait for the next one
        assertNull(CollectController.getInstance().getCollectedData());
        assertEquals(2, cachedPoints());
    }

    @Test
    public void staleLocationIsNotSent() throws Exception {
        // Turns on location validation with loc_age_v2 set to 60 for this test only; tearDown
        // clears it again.
        Apollo.setToggle(LocationReportApollos.HHDRIVER_LOCATION_REPORT_VALIDATE, true,
                Collections.<String, Object>singletonMap("loc_age_v2", 60));
        assertTrue(connected());
        // The fix is dated 120000 ms in the past, and with the toggle above the test expects the
        // report to be dropped.
        locate(System.currentTimeMillis() - 120_000);
        runNextUpload();

        // returned before sending: the collected state is still there and the cached points are kept
        assertNotNull(CollectController.getInstance().getCollectedData());
        assertEquals(2, cachedPoints());
    }
}
