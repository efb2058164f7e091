/*
 * Builds the SDK's JSON payloads and sends them to one gateway base URL. Config and device-id
 * requests are posted on the caller's thread, while init and session events go to a two-thread
 * pool. Every payload gets the app name and version from init plus the SDK version. Session events
 * wait in a static queue and are sent together when the configured interval has passed since the
 * last flush, or early when the queue outgrows the configured count, at most four early flushes
 * per interval.
 */
package com.didi.security.device;

import android.os.Build;
import android.text.TextUtils;

import com.didi.security.device.model.HttpResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTokenReporter {
    /**
     * Stays null until init is called, and addCommonFields omits the field while it is empty.
     */
    private static String appName = null;
    private static String appVersion = null;
    public static String baseUrl = "https://security-gateway.example";
    public static String configApplyPath = "/sec/risk-gateway/common/devicetoken_config_apply";
    public static String deviceIdPath = "/sec/risk-gateway/common/risk_devicetoken_asc_deviceId";
    /**
     * Shared by every queued report; a fixed pool from Executors has an unbounded task queue, so
     * submits do not block.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Starts at 0, so with default settings the first reportSession call sees the interval as
     * elapsed and flushes at once.
     */
    private static long lastReportTime;
    /**
     * Counts threshold-triggered flushes; reset when a report interval has elapsed.
     */
    private static int earlyFlushCount;
    /**
     * Filled by reportSession and emptied only by flushSessions through drainToArray.
     */
    private static ArrayList<JSONObject> sessionQueue = new ArrayList();
    public static String reportStatePath = "/sec/risk-gateway/common/device_token_report_state";
    public static final String apiVersion = "1.0.0";
    public static final String SDK_VERSION = "1.2.0";

    /**
     * Call before reporting so events carry these fields; a later call overwrites both values.
     */
    public static void init(String appName, String appVersion) {
        DeviceTokenReporter.appName = appName;
        DeviceTokenReporter.appVersion = appVersion;
    }

    public static void addCommonFields(JSONObject obj) throws JSONException {
        if (!TextUtils.isEmpty(appName)) {
            obj.put("appName", appName);
        }
        if (!TextUtils.isEmpty(appVersion)) {
            obj.put("appVersion", appVersion);
        }
        // SDK_VERSION is never empty, so sdkVersion is always added.
        if (!TextUtils.isEmpty(SDK_VERSION)) {
            obj.put("sdkVersion", SDK_VERSION);
        }
    }

    // POSTs the JSON body to baseUrl + url; any failure yields an empty result.
    static HttpResult post(String url, String param) {
        // A null body means the caller's JSON step threw, so no connection is opened.
        if (param == null) {
            return HttpResult.create(null);
        }
        HttpURLConnection urlConnection = null;
        try {
            // Proxy.NO_PROXY makes the request ignore any system proxy.
            urlConnection = (HttpURLConnection) new URL(baseUrl + url + "?apiVersion=" + apiVersion).openConnection(Proxy.NO_PROXY);
            String body;
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(20000);
            urlConnection.setReadTimeout(60000);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setDoOutput(true);
            OutputStream out = urlConnection.getOutputStream();
            // getBytes uses the platform default charset, as does builder.toString() below.
            out.write(param.getBytes());
            out.close();
            urlConnection.connect();
            // A non-200 reply yields a null body, the same as a failed request.
            if (urlConnection.getResponseCode() == 200) {
                // The bytes are gathered whole and decoded once, so a character split between
                // two reads stays whole.
                ByteArrayOutputStream builder = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                InputStream in = urlConnection.getInputStream();
                while (true) {
                    int len = in.read(buffer);
                    // read returns -1 at the end of the stream, which ends the loop.
                    if (len <= 0) {
                        break;
                    }
                    builder.write(buffer, 0, len);
                }
                in.close();
                body = builder.toString();
            } else {
                body = null;
            }
            return HttpResult.create(body);
        } catch (Exception e) {
            return HttpResult.create(null);
        } finally {
            // Runs on every path, including both returns and the catch.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Blocks the caller for up to the 20 s connect and 60 s read timeouts.
     */
    public static HttpResult requestConfig(long version) {
        String param = null;
        try {
            JSONObject obj = new JSONObject();
            obj.put("version", version);
            obj.put("os", 1);
            addCommonFields(obj);
            param = obj.toString();
        } catch (Exception e) {
        }
        return post(configApplyPath, param);
    }

    public static HttpResult requestDeviceId(String param) {
        return post(deviceIdPath, param);
    }

    /**
     * The init event is sent alone as a one-element JSON array, while session reports wrap their
     * array string in a content field.
     */
    public static void reportInit(String code) {
        String param = null;
        try {
            JSONArray arr = new JSONArray();
            arr.put(buildEvent(code, "init"));
            param = arr.toString();
        } catch (Exception e) {
        }
        // An empty param means buildEvent threw, so nothing is sent.
        if (!TextUtils.isEmpty(param)) {
            submit(param);
        }
    }

    public static void reportSession(String code) {
        try {
            sessionQueue.add(buildEvent(code, "getSession"));
        } catch (Exception e) {
        }
        // Flush once the report interval has passed, or earlier when the queue exceeds the report threshold.
        long reportIntervalMs = TokenConfig.getInstance().getReportTime() * 60 * 1000;
        // With the default reportTime of 5, the interval is 300000 ms. With reportNum 50, the 51st
        // event inside that window triggers an early flush, and flushSessions restarts the window.
        // The fourth early flush in a window leaves earlyFlushCount at 4; the next overflow sets
        // it to 5, and the queue then grows until the interval passes.
        if (System.currentTimeMillis() - lastReportTime > reportIntervalMs) {
            // A new interval allows size-triggered flushes again.
            earlyFlushCount = 0;
            flushSessions();
        } else if (sessionQueue.size() > TokenConfig.getInstance().getReportNum()) {
            earlyFlushCount++;
            if (earlyFlushCount < 5) {
                flushSessions();
            }
        }
    }

    private static void flushSessions() {
        // The queue is cleared here even if the later JSON step or the send fails.
        JSONArray buffered = drainToArray(sessionQueue);
        if (buffered.length() > 0) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("content", buffered.toString());
                submit(obj.toString());
                // Updated only when something was queued, so an empty flush does not restart the
                // window.
                lastReportTime = System.currentTimeMillis();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The timestamp records when the event was built, not when it is sent.
     */
    private static JSONObject buildEvent(String code, String type) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("code", code);
        obj.put("os", 1);
        obj.put("type", type);
        obj.put("model", Build.MODEL);
        obj.put("osVersion", Build.VERSION.RELEASE);
        obj.put("timestamp", System.currentTimeMillis());
        addCommonFields(obj);
        return obj;
    }

    /**
     * Skips null entries, so the array can be shorter than the list.
     */
    private static JSONArray drainToArray(ArrayList<JSONObject> source) {
        JSONArray arr = new JSONArray();
        for (int i = 0; i < source.size(); i++) {
            JSONObject obj = source.get(i);
            if (obj != null) {
                arr.put(obj);
            }
        }
        source.clear();
        return arr;
    }

    /**
     * The post's result is never examined, so a failed report is simply lost.
     */
    private static void submit(String param) {
        executor.execute(new ReportSubmitTask(param));
    }
}
