package com.didi.security.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceTokenTest {
    private static final String CONFIG = "{\"code\":100000,\"updated\":true,\"version\":7,"
            + "\"reportNum\":2,\"reportTime\":5,\"urls\":[\"http://127.0.0.1/order/accept\"]}";
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start()
                .put(DeviceTokenReporter.configApplyPath, CONFIG)
                .put(DeviceTokenReporter.deviceIdPath, "{\"code\":100000,\"deviceId\":\"dev-42\"}")
                .put(DeviceTokenReporter.reportStatePath, "{\"code\":100000}");
        System.setProperty("security.gateway.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("security.gateway.url");
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean reported(String text) {
        for (BackendServer.Call call : server.calls(DeviceTokenReporter.reportStatePath)) {
            if (call.body.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void appStartFetchesAndSavesTheConfigAndEmptyUrlsReport20002() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("phone_token_config", 0);
        await(() -> prefs.getLong("version", 0) == 7);
        assertEquals("[\"http:\\/\\/127.0.0.1\\/order\\/accept\"]", prefs.getString("urls", null));
        assertEquals(2, prefs.getInt("reportNum", 0));
        JSONObject request = new JSONObject(server.await(DeviceTokenReporter.configApplyPath, 5000).body);
        assertEquals("1.2.0", request.getString("sdkVersion"));
        assertTrue(TokenConfig.getInstance().containsUrl("http://127.0.0.1/order/accept"));

        server.put(DeviceTokenReporter.configApplyPath, "{\"code\":100000,\"updated\":true,\"version\":8,\"urls\":[]}");
        new ConfigRefreshTask(TokenConfig.getInstance()).run();
        await(() -> reported("\"code\":\"20002\""));
        server.put(DeviceTokenReporter.configApplyPath, CONFIG);
    }

    @Test
    public void deviceIdComesFromTheServerAndSessionsAreFlushedAfterReportNum() throws Exception {
        PhoneTokenManager manager = PhoneTokenManager.getInstance();
        await(() -> "dev-42".equals(manager.getDeviceId()));
        assertEquals("dev-42", manager.syncRequestDeviceId(1));
        server.put(DeviceTokenReporter.configApplyPath, CONFIG);
        new ConfigRefreshTask(TokenConfig.getInstance()).run();
        assertEquals(2, TokenConfig.getInstance().getReportNum());

        for (int i = 0; i < 4; i++) {
            assertNotNull(manager.getSession());
        }
        await(() -> {
            for (BackendServer.Call call : server.calls(DeviceTokenReporter.reportStatePath)) {
                try {
                    if (new JSONArray(new JSONObject(call.body).getString("content")).length() == 3) return true;
                } catch (Exception notASessionBatch) {
                    // an init report is a bare array
                }
            }
            return false;
        });
    }
}
