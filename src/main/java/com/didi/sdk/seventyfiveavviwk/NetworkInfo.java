/*
 * Contract for network type, operator and IP address, all as strings.
 */
package com.didi.sdk.seventyfiveavviwk;

public interface NetworkInfo {
    String getNetworkType();

    String getOperator();

    String getIpAddress();
}
