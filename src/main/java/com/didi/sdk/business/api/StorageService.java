/*
 * Hands out key-value stores backed by SharedPreferences. Each getPreferences call opens the named
 * private file through the application context from ContextProviderService and wraps it in a
 * Preferences object that reads and writes booleans.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value stores over the app's SharedPreferences files, one file a name.
 */
public final class StorageService implements StorageServiceProvider {
    private static final StorageService INSTANCE = new StorageService();

    private StorageService() {
    }

    public static StorageService getInstance() {
        return INSTANCE;
    }

    @Override
    public Preferences getPreferences(String name) {
        // ContextProviderService must already hold an application context before the first call,
        // or there is no context to open the file with.
        SharedPreferences sp = ContextProviderService.getInstance().getAppContext()
                .getSharedPreferences(name, Context.MODE_PRIVATE);
        return new Preferences() {
            @Override
            public boolean getBoolean(String key, boolean defValue) {
                return sp.getBoolean(key, defValue);
            }

            @Override
            public void putBoolean(String key, boolean value) {
                // apply() returns at once and writes to disk in the background; a following
                // getBoolean on the same file already sees the new value.
                sp.edit().putBoolean(key, value).apply();
            }
        };
    }
}
