/*
 * Declares an SPI service contract, marked @ServiceInterface, for reading the current order and a
 * LiveData of it, checking whether an Activity or Fragment may proceed, turning an order and an
 * int into a BigInteger, and setting or reading filter state. BroadOrderServiceProviderProxy looks
 * up the implementation and forwards to it.
 */
package com.didi.sdk.business.api.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.broadorder.seventyfiveiwojvam.OrderInfo;
import com.didi.sdk.business.api.ServiceModels;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigInteger;

@ServiceInterface
public interface BroadOrderServiceProvider {

    boolean isEnabled();

    /**
     * 返回值可能为NULL
     */
    OrderInfo getCurrentOrder();

    /**
     * 返回值可能为NULL
     */
    LiveData<OrderInfo> getOrderLiveData();

    boolean isAllowed(Activity activity);

    /**
     * The fragment must be non-null; the intent may be null.
     */
    boolean isAllowed(@NonNull Fragment fragment, @Nullable Intent intent);

    /**
     * The proxy returns null here when no implementation is registered, so callers must check the
     * result.
     */
    BigInteger encodeOrder(OrderInfo orderInfo, int number);

    void setFilterMode(int mode);

    @NonNull
    ServiceModels.FilteringInfo getFilteringInfo();

    /**
     * DISCARD is the only constant and is the value taken by the Filtering annotation's policy.
     */
    enum OrderFilteringPolicy {
        DISCARD
    }

    /**
     * Kept at runtime and allowed only on types, so a class's policy can be read by reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE})
    @interface Filtering {
        OrderFilteringPolicy policy();
    }

}
