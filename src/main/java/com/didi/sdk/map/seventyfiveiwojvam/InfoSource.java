/*
 * Supplies the string that InfoManager returns from its getInfo method.
 */
package com.didi.sdk.map.seventyfiveiwojvam;

public interface InfoSource {

    String getInfo();
}
