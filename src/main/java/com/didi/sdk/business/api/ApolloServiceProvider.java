/*
 * Singleton that wraps each toggle looked up from the Apollo SDK, so callers see only allow() and
 * getExperiment().
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * Gives the remote toggles by name.
 */
public final class ApolloServiceProvider {
    private static final ApolloServiceProvider INSTANCE = new ApolloServiceProvider();

    public static ApolloServiceProvider getInstance() {
        return INSTANCE;
    }

    public ApolloService.Toggle getToggle(String name) {
        // A new wrapper is made on every call; caching, if any, is left to Apollo.
        return new ApolloService.Toggle(Apollo.getToggle(name));
    }
}
