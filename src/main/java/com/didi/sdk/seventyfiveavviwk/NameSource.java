/*
 * Contract for anything that can report a name as a string.
 */
package com.didi.sdk.seventyfiveavviwk;

public interface NameSource {
    String getName();
}
