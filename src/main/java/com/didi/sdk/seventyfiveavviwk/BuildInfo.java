/*
 * Contract for build metadata: channel, package name, build number and type.
 */
package com.didi.sdk.seventyfiveavviwk;

public interface BuildInfo {
    String getChannel();

    String getPackageName();

    int getBuildNumber();

    String getBuildType();
}
