/*
 * Contract for a version reported as a name string and integer code.
 */
package com.didi.sdk.seventyfiveavviwk;

public interface VersionInfo {
    String getVersionName();

    int getVersionCode();
}
