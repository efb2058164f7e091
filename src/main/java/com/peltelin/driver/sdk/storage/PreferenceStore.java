package com.peltelin.driver.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.logging.Level;

/**
 * The app's own settings, kept in the "PreferenceStore" SharedPreferences file.
 */
public final class PreferenceStore {
    private static final String NAME = "PreferenceStore";

    private final String name;

    private PreferenceStore(String name) {
        this.name = name;
    }

    private static SharedPreferences prefs() {
        return prefs(NAME);
    }

    private static SharedPreferences prefs(String name) {
        return ContextProviderService.getInstance().getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A store of its own preferences file. */
    public static PreferenceStore forKey(String name) {
        return new PreferenceStore(name);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs(name).getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs(name).edit().putBoolean(key, value).apply();
    }

    /** The location SDK's stored locate setting; 0 unless set. */
    public static int getLocateSetting() {
        return prefs().getInt("locate_setting", 0);
    }

    private static Level level(String key, Level defValue) {
        try {
            return Level.valueOf(prefs().getString(key, defValue.name()));
        } catch (IllegalArgumentException e) {
            return defValue;
        }
    }

    /** The lowest level written to the log files; INFO unless set. */
    public static Level getFileLogLevel() {
        return level("file_log_level", Level.INFO);
    }

    /** The lowest level written to logcat; DEBUG unless set. */
    public static Level getLogcatLevel() {
        return level("logcat_log_level", Level.DEBUG);
    }
}
