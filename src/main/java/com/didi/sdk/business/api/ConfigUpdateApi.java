package com.didi.sdk.business.api;

/**
 * Config update API: the result callback of a config fetch.
 */
public interface ConfigUpdateApi {
    interface Fetch {
        /** Result of a config fetch. */
        interface Callback {
            /** The config was fetched. */
            void onSuccess();

            /** The fetch failed. */
            void onFailure();
        }
    }
}
