/*
 * Declares an SPI service contract for an order filter: a match test on any object, its protobuf
 * filter type and its FilterConfig.
 */
package com.didi.sdk.business.api.broadorder;

import com.didi.sdk.business.api.broadorder.seventyfiveiwojvam.FilterConfig;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;

@ServiceInterface
public interface DriverOrderFilter {

    boolean matches(Object o);

    DriverOrderFilterType getFilterType();

    FilterConfig getPolicy();
}
