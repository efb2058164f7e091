/*
 * Deprecated, non-instantiable static entry point whose only operation forwards to
 * OrderCacheStore.clearAll().
 */
package com.peltelin.driver.seventyfivezphestutp;

import com.peltelin.driver.ntrack.OrderCacheStore;

@Deprecated
public final class LegacyTrackCache {
    private LegacyTrackCache() {
    }

    /**
     * Delegates to {@link OrderCacheStore}.
     */
    @Deprecated
    public static void clear() {
        OrderCacheStore.clearAll();
    }
}
