package com.didi.hawaii.mapsdkv2.core;

/**
 * Base of every map overlay; holds the options type the overlays extend.
 */
public abstract class OverlayBase {
    public static class Options {
    }
}
