package com.peltelin.driver.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.AppContextProvider;

/**
 * A preferences file (named by {@link #getConfigName()}); each write is seen by reads at once and
 * reaches the disk in the background.
 */
public abstract class BaseConfig {
    private SharedPreferences prefs;
    SharedPreferences.Editor editor;

    protected abstract String getConfigName();

    synchronized SharedPreferences prefs() {
        if (prefs == null) {
            prefs = AppContextProvider.getInstance().getContext().getSharedPreferences(getConfigName(), Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
        return prefs;
    }

    private void commit() {
        editor.apply();
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void putString(String key, String value) {
        prefs();
        editor.putString(key, value);
        commit();
    }

    public void putInt(String key, int value) {
        prefs();
        editor.putInt(key, value);
        commit();
    }

    public void putLong(String key, long value) {
        prefs();
        editor.putLong(key, value);
        commit();
    }

    public void putBoolean(String key, boolean value) {
        prefs();
        editor.putBoolean(key, value);
        commit();
    }

    public void clear() {
        prefs();
        editor.clear();
        commit();
    }
}
