/*
 * Holds one process-wide InfoSource that callers swap with setSource; getInfo forwards to the last
 * source set, or returns an empty string while none is set.
 */
package com.didi.sdk.map.seventyfiveiwojvam;

public class InfoManager {

    private static final class InstanceHolder {

        private static final InfoManager INSTANCE = new InfoManager();
    }

    public static InfoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private InfoSource source;

    public String getInfo() {
        return source != null ? source.getInfo() : "";
    }

    public void setSource(InfoSource source) {
        this.source = source;
    }

}
