/*
 * Holds the process-wide token settings: the report count, the report interval in minutes, the
 * config version and the URL list, backed by a SharedPreferences file. init stores the context,
 * loads the saved values once, then starts a thread running ConfigRefreshTask, which may overwrite
 * the fields from the server and call save. Until a load succeeds, the fields keep their defaults
 * of 50 and 5, version 0 and no URLs.
 */
package com.didi.security.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class TokenConfig {
    private static String KEY_REPORT_NUM = "reportNum";
    private static String KEY_REPORT_TIME = "reportTime";
    private static String KEY_URLS = "urls";
    private static String KEY_VERSION = "version";
    private static String PREFS_NAME = "phone_token_config";
    public static final int ERROR_CODE_CONFIG = 20002;
    private Context context;
    /**
     * Set to true once, under the lock, after a successful read; later load calls return at once,
     * so the stored values are read only once.
     */
    private volatile boolean loaded = false;
    /**
     * Serializes load, and waiters on it are notified once the values are in place.
     */
    private Object lock = new Object();
    /**
     * The refresh task holds this instance and writes its fields directly from a background
     * thread; the fields are volatile so other threads see those writes.
     */
    private Runnable refreshTask = new ConfigRefreshTask(this);
    volatile int reportNum = 50;
    volatile int reportTime = 5;
    volatile long version;
    volatile ArrayList<String> urls;

    private static class SingletonHolder {
        /**
         * Created on the first getInstance call; class-initialization rules make that creation
         * happen once.
         */
        private static final TokenConfig INSTANCE = new TokenConfig();
    }

    public static TokenConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each call starts another refresh thread, because only load is guarded against repeats.
     */
    public void init(Context ctx) {
        this.context = ctx;
        load();
        new Thread(this.refreshTask).start();
    }

    /**
     * Requires an exact, case-sensitive match. If urls is null, it retries load, which helps only
     * when an earlier attempt ran before a context was set.
     */
    public boolean containsUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (this.urls == null) {
            load();
        }
        if (this.urls == null) {
            return false;
        }
        for (int i = 0; i < this.urls.size(); i++) {
            if (this.urls.get(i).equals(url)) {
                return true;
            }
        }
        return false;
    }

    private String urlsToJson() {
        if (this.urls == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (int i = 0; i < this.urls.size(); i++) {
            array.put(this.urls.get(i));
        }
        return array.toString();
    }

    final void save() {
        try {
            SharedPreferences.Editor editor = this.context.getSharedPreferences(PREFS_NAME, 0).edit();
            // When urls is null, any previously stored URL string is left in place.
            if (this.urls != null) {
                editor.putString(KEY_URLS, urlsToJson());
            }
            editor.putLong(KEY_VERSION, this.version);
            editor.putInt(KEY_REPORT_NUM, this.reportNum);
            editor.putInt(KEY_REPORT_TIME, this.reportTime);
            // commit writes synchronously on the calling thread. Exceptions are swallowed, so a
            // save before init has set the context does nothing.
            editor.commit();
        } catch (Exception e) {
        }
    }

    private void load() {
        try {
            synchronized (this.lock) {
                if (this.loaded) {
                    return;
                }
                // Returning without setting loaded lets a later call try again once init has set
                // the context.
                if (this.context == null) {
                    return;
                }
                SharedPreferences sp = this.context.getSharedPreferences(PREFS_NAME, 0);
                this.version = sp.getLong(KEY_VERSION, 0L);
                this.reportNum = sp.getInt(KEY_REPORT_NUM, 50);
                this.reportTime = sp.getInt(KEY_REPORT_TIME, 5);
                this.urls = parseUrls(sp.getString(KEY_URLS, null));
                this.loaded = true;
                this.lock.notifyAll();
            }
        } catch (Exception e) {
        }
    }

    /**
     * An empty or malformed string gives null, unlike parseUrlArray, which returns an empty list.
     */
    private ArrayList<String> parseUrls(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return parseUrlArray(new JSONArray(json));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Entries that getString rejects are skipped, so the list may be shorter than the array; a
     * null array gives an empty list.
     */
    ArrayList<String> parseUrlArray(JSONArray arr) {
        ArrayList<String> list = new ArrayList();
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                try {
                    list.add(arr.getString(i));
                } catch (JSONException e) {
                }
            }
        }
        return list;
    }

    /**
     * Minutes; reportSession multiplies this by 60 and 1000 to get milliseconds.
     */
    public int getReportTime() {
        return this.reportTime;
    }

    public int getReportNum() {
        return this.reportNum;
    }
}
