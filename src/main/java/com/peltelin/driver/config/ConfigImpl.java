package com.peltelin.driver.config;

import android.content.Context;

import com.didi.sdk.business.api.AppContextProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.peltelin.driver.sdk.location.MvpLocation;
import com.peltelin.driver.util.LocationConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The driver config fetched from the backend (the answer's "data" object), kept in the
 * "driver_config" file and read by key. A worker thread fetches it again every 30 minutes.
 */
public final class ConfigImpl {
    private static final ConfigImpl INSTANCE = new ConfigImpl();
    private static final String KEY = "config";
    static final long REFRESH_MS = 30 * 60 * 1000L;
    private final Store store = new Store();
    private volatile JSONObject cache;
    WorkerThread workerThread;

    public static ConfigImpl getInstance() {
        return INSTANCE;
    }

    private static final class Store extends BaseConfig {
        @Override
        protected String getConfigName() {
            return "driver_config";
        }
    }

    /** Stores the "data" of an answer; returns the error envelope when errno is not 0. */
    BaseNetResponse update(String body) {
        BaseNetResponse error = new BaseNetResponse();
        try {
            JSONObject json = new JSONObject(body);
            error.errno = json.optInt("errno", 0);
            error.errmsg = json.optString("errmsg");
            JSONObject data = json.optJSONObject("data");
            if (error.errno != 0 || data == null) {
                return error;
            }
            cache = data;
            store.putString(KEY, data.toString());
            return null;
        } catch (JSONException | NullPointerException e) {
            error.errno = -2;
            error.errmsg = String.valueOf(e);
            return error;
        }
    }

    private JSONObject data() {
        JSONObject c = cache;
        if (c == null) {
            reloadCache();
            c = cache;
        }
        return c;
    }

    public String getConfigJson() {
        return data().toString();
    }

    public void reloadCache() {
        try {
            cache = new JSONObject(store.getString(KEY, "{}"));
        } catch (JSONException e) {
            cache = new JSONObject();
        }
    }

    public void clearCache() {
        cache = new JSONObject();
        store.clear();
    }

    public void refreshCache() {
        ConfigManager.getInstance().refresh();
    }

    public int getIntValue(int defaultValue) {
        return data().optInt("int_value", defaultValue);
    }

    public int getIntTwo() {
        return data().optInt("int_two");
    }

    public long getLongOne() {
        return data().optLong("long_one");
    }

    public long getLongTwo() {
        return data().optLong("long_two");
    }

    public long getLongThree() {
        return data().optLong("long_three");
    }

    public String getStringByIndex(int index) {
        return getStringByKey("string_" + index);
    }

    public String getStringValue() {
        return getStringByKey("string_value");
    }

    public String getStringTwo() {
        return getStringByKey("string_two");
    }

    public String getStringThree() {
        return getStringByKey("string_three");
    }

    public String getStringFour() {
        return getStringByKey("string_four");
    }

    public String getStringFive() {
        return getStringByKey("string_five");
    }

    public String getStringSix() {
        return getStringByKey("string_six");
    }

    public String getDoubleIdentity() {
        return getStringByKey(DriverInfoConfig.driverDoubleIdentity);
    }

    public String getQrcodeUrl() {
        return getStringByKey(DriverInfoConfig.qrcodeUrl);
    }

    public String getStringByKey(String key) {
        return data().has(key) ? data().optString(key) : null;
    }

    public boolean isFlagSet() {
        return data().optBoolean("flag");
    }

    public boolean hasKey(String key) {
        return data().has(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return data().optBoolean(key, defaultValue);
    }

    /** The value under the key, or null when the config lacks it. */
    public Object isMissing(String key) {
        return data().opt(key);
    }

    /** A value of the preferences file {@code file}, or the default when absent or of another type. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(String file, String key, T value) {
        Context context = AppContextProvider.getInstance().getContext();
        Object v = context.getSharedPreferences(file, Context.MODE_PRIVATE).getAll().get(key);
        return v != null && value != null && value.getClass().isInstance(v) ? (T) v : value;
    }

    /** The coordinate system the config names by value ("coordinate_type"). */
    public MvpLocation.CoordinateType getCoordinateType() {
        int type = data().optInt("coordinate_type", LocationConstants.DEFAULT_COORDINATE_TYPE.getValue());
        for (MvpLocation.CoordinateType t : MvpLocation.CoordinateType.values()) {
            if (t.getValue() == type) {
                return t;
            }
        }
        return LocationConstants.DEFAULT_COORDINATE_TYPE;
    }

    /** Fetches the config, then again every {@link #REFRESH_MS}, until stopped. */
    class WorkerThread extends Thread {
        private volatile boolean running = true;

        WorkerThread() {
            super("driver-config");
            setDaemon(true);
        }

        void stopLoop() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                new ConfigFetcher(ThreadType.WORKER).fetch(new ConfigCallback(null, null));
                try {
                    Thread.sleep(REFRESH_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
