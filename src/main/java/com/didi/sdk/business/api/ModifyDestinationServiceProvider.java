package com.didi.sdk.business.api;

/** Whether the driver may take a passenger's new destination now. */
public interface ModifyDestinationServiceProvider {
    boolean canModifyDestination();
}
