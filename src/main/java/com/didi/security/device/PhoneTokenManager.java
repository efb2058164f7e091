package com.didi.security.device;

import android.content.Context;

import com.didi.security.device.model.HttpResult;

import net.security.device.api.SecurityDevice;

import org.json.JSONObject;

/**
 * The device-token SDK's entry: starts the security SDK, then fetches the device id from the
 * security server; sessions handed out are reported in batches.
 */
public class PhoneTokenManager {
    private static final PhoneTokenManager INSTANCE = new PhoneTokenManager();

    volatile String deviceId;
    /** 0 not started, 1 starting, 2 the security SDK answered. */
    volatile int initStatus;
    private volatile InitCallback initCallback;

    public static PhoneTokenManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, InitCallback callback) {
        initCallback = callback;
        initStatus = 1;
        SecurityDevice.getInstance().init(context, appKey, new ManagerInitListener(this));
    }

    void triggerInit() {
        new DeviceIdThread(this).start();
    }

    void callbackInitListener(int code) {
        InitCallback callback = initCallback;
        if (callback != null) {
            callback.onResult(code);
        }
    }

    /** Asks the security server for the device id, trying up to `tries` times. */
    String syncRequestDeviceId(int tries) throws Exception {
        JSONObject param = new JSONObject();
        param.put("session", SecurityDevice.getInstance().getSession());
        param.put("os", 1);
        DeviceTokenReporter.addCommonFields(param);
        for (int i = 0; i < tries; i++) {
            HttpResult result = DeviceTokenReporter.requestDeviceId(param.toString());
            if (result.statusCode == 200) {
                JSONObject answer = new JSONObject(result.body);
                if (answer.optInt("code") == 100000) {
                    return answer.getString("deviceId");
                }
            }
        }
        throw new IllegalStateException("no device id after " + tries + " tries");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getInitStatus() {
        return initStatus;
    }

    /** A session token for a request; each one handed out is reported. */
    public String getSession() {
        String session = initStatus == 2 ? SecurityDevice.getInstance().getSession() : null;
        DeviceTokenReporter.reportSession(session != null ? String.valueOf(SecurityDevice.CODE_OK) : "-1");
        return session;
    }
}
