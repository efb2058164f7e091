/*
 * Exposes the destination-change permission check as a ModifyDestinationServiceProvider service,
 * answering with the static flag that ModifyDestinationHelper reads.
 */
package com.peltelin.driver.order_serving.modifydestination;

import com.didi.sdk.business.api.ModifyDestinationServiceProvider;
import com.didichuxing.foundation.provider.annotation.ServiceProvider;

@ServiceProvider(value = ModifyDestinationServiceProvider.class)
public class ModifyDestinationServiceImpl implements ModifyDestinationServiceProvider {

    @Override
    public boolean canModifyDestination() {
        return ModifyDestinationHelper.canModifyDestination();
    }
}
