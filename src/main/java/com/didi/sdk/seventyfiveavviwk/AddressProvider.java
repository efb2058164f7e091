/*
 * Contract for supplying an address string and its city name.
 */
package com.didi.sdk.seventyfiveavviwk;

public interface AddressProvider {
    String getAddress();

    String getCity();
}
