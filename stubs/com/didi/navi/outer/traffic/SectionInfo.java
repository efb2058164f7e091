// Stand-in for the navigation engine's traffic section info (outside code).
package com.didi.navi.outer.traffic;

public class SectionInfo {
    public final byte[] data;

    public SectionInfo(byte[] data) {
        this.data = data;
    }
}
