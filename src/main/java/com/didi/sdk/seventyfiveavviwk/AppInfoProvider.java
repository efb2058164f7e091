/*
 * Contract for supplying an application's identifier and display name.
 */
package com.didi.sdk.seventyfiveavviwk;

public interface AppInfoProvider {
    String getAppId();

    String getAppName();
}
