/*
 * Keeps one lazily built instance that looks up the DriverOrderFilter implementation once through
 * ServiceFinder and forwards each call to it. Without an implementation, matches returns false for
 * every input, and getFilterType and getPolicy return null, so callers must check both.
 */
package com.didi.sdk.business.api.broadorder;

import com.didi.sdk.business.api.broadorder.seventyfiveiwojvam.FilterConfig;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.ServiceFinder;

/**
 * Forwards calls to the registered implementation, or returns defaults when none is registered.
 */
public final class DriverOrderFilterProxy implements DriverOrderFilter {

    /**
     * Final and set once; null stands for no registered implementation.
     */
    private final DriverOrderFilter delegate;

    private DriverOrderFilterProxy() {
        this.delegate = (DriverOrderFilter) ServiceFinder.lookup(DriverOrderFilter.class)
                .get();
    }

    /**
     * Holder's class initialisation creates the instance on the first call, once, under the JVM's
     * init lock.
     */
    public static final DriverOrderFilterProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final boolean matches(Object o) {
        DriverOrderFilter delegate = this.delegate;
        if (delegate != null) {
            return delegate.matches(o);
        }
        return false;
    }

    @Override
    public final DriverOrderFilterType getFilterType() {
        DriverOrderFilter delegate = this.delegate;
        if (delegate != null) {
            return delegate.getFilterType();
        }
        return null;
    }

    @Override
    public final FilterConfig getPolicy() {
        DriverOrderFilter delegate = this.delegate;
        if (delegate != null) {
            return delegate.getPolicy();
        }
        return null;
    }

    private static final class Holder {
        static final DriverOrderFilterProxy instance = new DriverOrderFilterProxy();
    }
}
