/*
 * Pairs a name with a bitmap and registers the bitmap's size with the renderer under that name as
 * soon as the texture is built.
 */
package com.didi.hawaii.mapsdkv2.core;

import android.graphics.Bitmap;

import com.didi.hawaii.mapsdkv2.jni.MarkerRenderer;

/**
 * A named bitmap uploaded to the renderer.
 */
public class Texture {
    private final String name;
    private final Bitmap bitmap;

    public Texture(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
        // A null bitmap fails here, before the texture exists.
        MarkerRenderer.putTexture(name, bitmap.getWidth(), bitmap.getHeight());
    }

    public String getName() {
        return name;
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
