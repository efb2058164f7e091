/*
 * Declares named key-value stores whose Preferences read a boolean with a fallback and write it
 * through Storage.
 */
package com.didi.sdk.business.api;

/**
 * Named key-value stores.
 */
public interface StorageServiceProvider {
    Preferences getPreferences(String name);

    interface Storage {
        void putBoolean(String key, boolean value);
    }

    interface Preferences extends Storage {
        boolean getBoolean(String key, boolean defValue);
    }
}
