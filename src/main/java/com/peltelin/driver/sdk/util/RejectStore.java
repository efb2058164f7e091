/*
 * Singleton that wraps a preference store named "permissionReject" for persisted boolean flags
 * keyed by the constants below. It also keeps an in-memory rejected flag that is not persisted and
 * starts false in each new process.
 */
package com.peltelin.driver.sdk.util;

import com.peltelin.driver.sdk.storage.PreferenceStore;

public final class RejectStore {

    private PreferenceStore store = PreferenceStore.forKey("permissionReject");

    public static final String LOCATION_REJECTED = "locationRejected";

    public static final String BACKGROUND_LOCATION_REJECTED = "backgroundLocationRejected";

    public static final String STORAGE_REJECTED = "storageRejected";

    /**
     * Kept only in memory, unlike the flags written through putBoolean.
     */
    private boolean rejected;

    public static RejectStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private RejectStore() {
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    /**
     * Same string as the preference store name used for the store field above.
     */
    public static final String PERMISSION_REJECT = "permissionReject";

    public boolean isRejected() {
        return rejected;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    private static class InstanceHolder {

        private static final RejectStore INSTANCE = new RejectStore();
    }
}
