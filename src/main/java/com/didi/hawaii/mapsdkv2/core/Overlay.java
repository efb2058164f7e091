/*
 * Base class for an overlay drawn by the map's shared MarkerRenderer. It holds the renderer handle
 * and the drawing settings, and post routes work onto the owning MapContext's render thread.
 * MapContext calls create, destroy and onUpdateMatrix there, and subclasses override these empty
 * hooks.
 */
package com.didi.hawaii.mapsdkv2.core;

import com.didi.hawaii.mapsdkv2.jni.MarkerRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

import java.util.concurrent.Future;

/**
 * An overlay drawn by the map's renderer under a handle; its changes run as tasks on the
 * render thread.
 */
public abstract class Overlay extends OverlayBase {
    public final MarkerRenderer renderer;
    /**
     * -1 means no renderer handle yet. isValid also accepts a positive sharedHandle instead.
     */
    public int handle = -1;
    protected int sharedHandle;
    protected int mode;
    protected int pattern;
    protected String shader = "";
    protected String extraParam = "";
    /**
     * Set on the render thread after each matrix update and cleared by destroy. It is volatile so
     * that other threads see the change.
     */
    volatile boolean rectReady;
    private final MapContext context;

    protected Overlay(MapContext context, OverlayBase.Options options) {
        this.context = context;
        this.renderer = context.getRenderer();
    }

    public void setOptions(OverlayBase.Options options) {
    }

    public Future post(Task task) {
        return context.post(task);
    }

    protected void onVisibilityChanged(boolean visible) {
    }

    public void setAlpha(float alpha) {
    }

    public boolean isValid() {
        return handle >= 0 || sharedHandle > 0;
    }

    protected void create() {
    }

    protected void destroy() {
        rectReady = false;
    }

    protected void setVisibleInternal(final boolean visible) {
        post(new Task() {
            @Override
            public void run() {
                onVisibilityChanged(visible);
            }
        });
    }

    public void onUpdateMatrix(boolean force) {
    }

    protected boolean isRectReady() {
        return rectReady;
    }

    protected static int toNativeFlags(int mode, int pattern) {
        // Packs pattern above the low 8 bits of mode. For example, mode 3 and pattern 2 give 3 |
        // 512 = 515.
        return mode | pattern << 8;
    }
}
