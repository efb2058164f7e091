/*
 * Runs ConfigManager.refresh() against a local BackendServer that answers the getDriverConfig
 * path, then reads the result back through DriverConfig and DriverConfigUtil. The refresh
 * completes later, so each test waits on a visible value before asserting. The first test expects
 * a second answer to replace the stored values: coordinate_type 1 gives GCJ_02, and WGS_84 is
 * returned once the field is absent. The second test expects an answer with a nonzero errno to
 * leave the stored config unchanged.
 */
package com.peltelin.driver.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.RequestEnvService;
import com.peltelin.driver.sdk.location.MvpLocation;
import com.peltelin.driver.util.DriverConfigUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DriverConfigTest {
    private static final String PATH = "/api/v1/driver/getDriverConfig";
    /**
     * JUnit creates one test instance per test method, so each test gets its own server, and
     * stop() releases it afterwards.
     */
    private final BackendServer server = BackendServer.start();

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls every 10 ms for up to 20 s without running the main looper, and returns the final
     * check so the caller's assertTrue fails on timeout.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    @Test
    public void fetchedConfigIsStoredAndReadBackAndARefreshFetchesItAgain() throws Exception {
        RequestEnvService.getInstance().setHostUrl(server.url());
        server.put(PATH, "{\"errno\":0,\"data\":{\"coordinate_type\":1,\"qrcode_url\":\"http://q/1\"}}");

        ConfigManager.getInstance().refresh();

        assertTrue(waitFor(() -> "http://q/1".equals(DriverConfig.getInstance().getQrcodeUrl())));
        assertEquals(MvpLocation.CoordinateType.GCJ_02, DriverConfig.getInstance().getCoordinateType());
        assertEquals("http://q/1", new JSONObject(DriverConfigUtil.getDriverConfig()).getString("qrcode_url"));

        // what a type-22 push does (PushHandlers.ConfigRefreshHandler)
        server.put(PATH, "{\"errno\":0,\"data\":{\"qrcode_url\":\"http://q/2\"}}");
        ConfigManager.getInstance().refresh();

        assertTrue(waitFor(() -> "http://q/2".equals(DriverConfig.getInstance().getQrcodeUrl())));
        assertEquals(MvpLocation.CoordinateType.WGS_84, DriverConfig.getInstance().getCoordinateType());
        assertEquals(2, server.calls(PATH).size());
    }

    @Test
    public void anErrorAnswerKeepsTheStoredConfig() throws Exception {
        RequestEnvService.getInstance().setHostUrl(server.url());
        server.put(PATH, "{\"errno\":0,\"data\":{\"qrcode_url\":\"http://q/ok\"}}");
        ConfigManager.getInstance().refresh();
        assertTrue(waitFor(() -> "http://q/ok".equals(DriverConfig.getInstance().getQrcodeUrl())));

        server.put(PATH, "{\"errno\":101,\"errmsg\":\"ticket invalid\",\"data\":{}}");
        ConfigManager.getInstance().refresh();
        // An error answer changes no visible value, so the test waits for the second call to reach
        // the server, then sleeps briefly so the response can be handled.
        assertTrue(waitFor(() -> server.calls(PATH).size() == 2));
        Thread.sleep(100);

        assertEquals("http://q/ok", DriverConfig.getInstance().getQrcodeUrl());
    }
}
