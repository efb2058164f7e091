/*
 * Checks that every touch-up on the map restarts the controller's delayed zoom to the part of the
 * route that is still ahead. Time is advanced on Robolectric's main looper. The route has three
 * points with the first one passed, so the span that finally appears is b and c.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PassengerMapControllerTest {
    @Test
    public void touchUpRearmsTheZoomToTheRouteLeft() {
        DidiMap map = new DidiMap();
        PassengerMapController controller = new PassengerMapController(map);
        LatLng a = new LatLng(1, 1), b = new LatLng(2, 2), c = new LatLng(3, 3);
        controller.setRoute(Arrays.asList(a, b, c));
        controller.setPassedPoints(1);

        map.dispatchUp(10, 10);
        assertTrue(controller.lastTouchTime > 0);
        // The second touch comes autoZoomDelay minus 1000 ms after the first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PassengerMapController.autoZoomDelay - 1000));
        map.dispatchUp(10, 10); // a second touch pushes the zoom later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PassengerMapController.autoZoomDelay - 1000));
        // This is 1000 ms short of the delay counted from the second touch, so the span is still
        // empty.
        assertTrue(map.getSpan().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // At exactly the delay after the last touch, the span becomes the route minus its one
        // passed point.
        assertEquals(Arrays.asList(b, c), map.getSpan());
    }
}
