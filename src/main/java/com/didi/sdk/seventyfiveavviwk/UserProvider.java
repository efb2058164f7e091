/*
 * Contract for a user's identifier and name, both as strings.
 */
package com.didi.sdk.seventyfiveavviwk;

public interface UserProvider {
    String getUserId();

    String getUserName();
}
