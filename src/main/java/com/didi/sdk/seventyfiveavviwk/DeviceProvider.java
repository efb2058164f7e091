/*
 * Contract for device maker, brand and model, and whether it is an emulator.
 */
package com.didi.sdk.seventyfiveavviwk;

public interface DeviceProvider {
    String getManufacturer();

    String getBrand();

    String getModel();

    boolean isEmulator();
}
