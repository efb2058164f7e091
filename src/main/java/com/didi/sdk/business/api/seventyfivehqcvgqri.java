package com.didi.sdk.business.api;

/**
 * Config update API: the result callback of a config fetch.
 */
public interface seventyfivehqcvgqri {
    interface seventyfivecsynpnphp {
        /** Result of a config fetch. */
        interface seventyfivenpmjxbw {
            /** The config was fetched. */
            void seventyfiveiwojvam();

            /** The fetch failed. */
            void seventyfivenpmjxbw();
        }
    }
}
