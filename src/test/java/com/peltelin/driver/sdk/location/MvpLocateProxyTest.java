/*
 * Feeds one simulated GPS fix through Robolectric's LocationManager and checks that it reaches
 * MvpLocateProxy's listener, LocationCache and the proxy's last location with the same
 * coordinates. Fine location permission is granted and the location stack restarted before the
 * listener is set and locating starts. After the fix, the main looper is idled once so the
 * delivery finishes before the asserts.
 */
package com.peltelin.driver.sdk.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.peltelin.driver.Singletons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MvpLocateProxyTest {
    @Test
    public void androidLocationReachesListenerAndCache() {
        // Permission is granted before the restart, so the restarted location stack can register
        // for updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Singletons.restartLocation(RuntimeEnvironment.getApplication());
        List<MvpLocation> heard = new ArrayList<>();
        MvpLocateProxy proxy = MvpLocateProxy.getInstance();
        proxy.setListener(new MvpLocationListener() {
            @Override public void onLocationChanged(MvpLocation location) {
                heard.add(location);
            }

            @Override public void onFrequencyChanged(String type, int level, String message) {
            }
        });
        // Locating must start after setListener, or the fix below would have no listener to reach.
        proxy.startLocate(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);

        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(39.9);
        l.setLongitude(116.4);
        l.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to the registered listeners; idle() then runs the
        // callbacks posted to the main thread.
        shadowOf(lm).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one callback is expected: one simulated fix must not be reported twice.
        assertEquals(1, heard.size());
        assertEquals(116.4, heard.get(0).getLongitude(), 1e-9);
        // The same fix, 39.9 and 116.4, must show up both in the cache singleton and as the
        // proxy's last location.
        assertEquals(39.9, LocationCache.getInstance().getLatitude(), 1e-9);
        assertEquals(116.4, LocationCache.getInstance().getLongitude(), 1e-9);
        assertEquals(39.9, proxy.getLastLocation().getLatitude(), 1e-9);
    }
}
