package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Remote toggles, as the business modules read them.
 */
public final class ApolloService {
    private ApolloService() {
    }

    /** One toggle: whether it is on, and its experiment's parameters. */
    public static final class Toggle {
        private final IToggle toggle;

        Toggle(IToggle toggle) {
            this.toggle = toggle;
        }

        public boolean allow() {
            return toggle.allow();
        }

        public IExperiment getExperiment() {
            return toggle.getExperiment();
        }
    }
}
