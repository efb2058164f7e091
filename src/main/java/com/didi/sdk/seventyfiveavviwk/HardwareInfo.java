/*
 * Contract for hardware details such as serial, memory and CPU, each reported as a string.
 */
package com.didi.sdk.seventyfiveavviwk;

public interface HardwareInfo {
    String getSerialNumber();

    String getDisplay();

    String getMemory();

    String getStorage();

    String getHardware();

    String getCpu();

    String getBoard();
}
