/*
 * Wraps whatever implementation ServiceFinder returns for BroadOrderServiceProvider in one
 * process-wide instance. The lookup runs once, in the private constructor, when getInstance first
 * loads Holder, and its result is kept in a final field. Each method forwards when that field is
 * non-null. Otherwise, booleans come back false, object results null, and setFilterMode does
 * nothing, so callers must handle null from getCurrentOrder, getOrderLiveData, encodeOrder and
 * getFilteringInfo.
 */
package com.didi.sdk.business.api.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.broadorder.seventyfiveiwojvam.OrderInfo;
import com.didi.sdk.business.api.ServiceModels;
import com.didichuxing.foundation.spi.ServiceFinder;

import java.math.BigInteger;

/**
 * Forwards calls to the registered implementation, or returns defaults when none is registered.
 */
public final class BroadOrderServiceProviderProxy implements BroadOrderServiceProvider {

    /**
     * Fixed at construction; null means no implementation was found, and every method checks it
     * before forwarding.
     */
    private final BroadOrderServiceProvider delegate;

    private BroadOrderServiceProviderProxy() {
        this.delegate = (BroadOrderServiceProvider) ServiceFinder.lookup(BroadOrderServiceProvider.class)
                .get();
    }

    /**
     * The first call triggers Holder's class initialisation, which the JVM runs once under its
     * init lock, so every caller shares one instance.
     */
    public static final BroadOrderServiceProviderProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final boolean isEnabled() {
        BroadOrderServiceProvider delegate = this.delegate;
        if (delegate != null) {
            return delegate.isEnabled();
        }
        return false;
    }

    @Override
    public final OrderInfo getCurrentOrder() {
        BroadOrderServiceProvider delegate = this.delegate;
        if (delegate != null) {
            return delegate.getCurrentOrder();
        }
        return null;
    }

    @Override
    public final LiveData<OrderInfo> getOrderLiveData() {
        BroadOrderServiceProvider delegate = this.delegate;
        if (delegate != null) {
            return delegate.getOrderLiveData();
        }
        return null;
    }

    @Override
    public final boolean isAllowed(Activity activity) {
        BroadOrderServiceProvider delegate = this.delegate;
        if (delegate != null) {
            return delegate.isAllowed(activity);
        }
        return false;
    }

    @Override
    public final boolean isAllowed(Fragment fragment, Intent intent) {
        BroadOrderServiceProvider delegate = this.delegate;
        if (delegate != null) {
            return delegate.isAllowed(fragment, intent);
        }
        return false;
    }

    @Override
    public final BigInteger encodeOrder(OrderInfo orderInfo, int i) {
        BroadOrderServiceProvider delegate = this.delegate;
        if (delegate != null) {
            return delegate.encodeOrder(orderInfo, i);
        }
        return null;
    }

    @Override
    public final void setFilterMode(int mode) {
        BroadOrderServiceProvider delegate = this.delegate;
        if (delegate != null) {
           // With no delegate the mode is dropped; nothing is stored in the proxy.
           delegate.setFilterMode(mode);
        }
    }

    @Override
    public final ServiceModels.FilteringInfo getFilteringInfo() {
        BroadOrderServiceProvider delegate = this.delegate;
        if (delegate != null) {
            return delegate.getFilteringInfo();
        }
        return null;
    }

    /**
     * The instance is built only when getInstance first touches this class, not when the proxy
     * class itself loads.
     */
    private static final class Holder {
        static final BroadOrderServiceProviderProxy instance = new BroadOrderServiceProviderProxy();
    }
}
