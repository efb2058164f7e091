package com.didi.sdk.business.api;

/**
 * Key-value storage of the driver SDK. Writes are buffered until the storage's commit.
 */
public interface KVStorageServiceProvider {

    interface Storage {
        void putString(String key, String value);

        String getString(String key, String defValue);

        void putInt(String key, int value);

        int getInt(String key, int defValue);

        void putLong(String key, long value);

        long getLong(String key, long defValue);

        void putBoolean(String key, boolean value);

        boolean getBoolean(String key, boolean defValue);

        boolean contains(String key);

        void remove(String key);
    }
}
