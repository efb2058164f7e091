// Stand-in for the map engine's native GL renderer (a renderer is not rebuilt here): it draws
// nothing, but keeps each marker's state under its handle and answers its screen corners and
// geographic bounds from that state (no rotation), in world pixels of CoordinateUtil.
package com.didi.hawaii.mapsdkv2.jni;

import com.didi.hawaii.mapsdkv2.common.CoordinateUtil;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MarkerRenderer {
    private static final Map<String, int[]> TEXTURES = new ConcurrentHashMap<>();

    public static final class State {
        public double lat, lng;
        public String texture;
        public float anchorX, anchorY, scaleX, scaleY, offsetX, offsetY, rotation, alpha = 1f;
        public int width, height, pixelX, pixelY;
        public boolean visible;
        public LatLngBounds bounds;
    }

    private final Map<Integer, State> markers = new ConcurrentHashMap<>();
    private int nextHandle = 1;

    public static void putTexture(String name, int width, int height) {
        TEXTURES.put(name, new int[]{width, height});
    }

    public synchronized int create(double lat, double lng, String texName, float ax, float ay, float sx, float sy,
                                   float ox, float oy, int w, int h, float rot, boolean flipped, boolean billboard,
                                   boolean unused, boolean visible, boolean collision, boolean draggable, int flags,
                                   String shader, String extraParam, boolean useBounds, LatLngBounds bounds) {
        State s = new State();
        s.lat = lat;
        s.lng = lng;
        s.texture = texName;
        s.anchorX = ax;
        s.anchorY = ay;
        s.scaleX = sx;
        s.scaleY = sy;
        s.offsetX = ox;
        s.offsetY = oy;
        s.width = w;
        s.height = h;
        s.rotation = rot;
        s.visible = visible;
        s.bounds = useBounds ? bounds : null;
        markers.put(nextHandle, s);
        return nextHandle++;
    }

    /** The state of a live marker, or a detached one (changes to it go nowhere) for an unknown handle. */
    public State state(long handle) {
        State s = markers.get((int) handle);
        return s != null ? s : new State();
    }

    public boolean exists(int handle) {
        return markers.containsKey(handle);
    }

    public void release(int handle) {
        markers.remove(handle);
    }

    public void setVisible(long handle, boolean visible) {
        state(handle).visible = visible;
    }

    public void setAlpha(int handle, float alpha) {
        state(handle).alpha = alpha;
    }

    public void setRotation(int handle, float rotation) {
        state(handle).rotation = rotation;
    }

    /** Left, top, right, bottom of the marker's image on screen. */
    public void getCorners(int handle, float[] out) {
        State s = state(handle);
        int[] tex = TEXTURES.get(String.valueOf(s.texture));
        float w = (s.width > 0 ? s.width : tex != null ? tex[0] : 0) * s.scaleX;
        float h = (s.height > 0 ? s.height : tex != null ? tex[1] : 0) * s.scaleY;
        DoublePoint p = CoordinateUtil.latLngToPixel(new LatLng(s.lat, s.lng), null);
        float left = (float) p.x - s.anchorX * w + s.offsetX + s.pixelX;
        float top = (float) p.y - s.anchorY * h - s.offsetY + s.pixelY;
        out[0] = left;
        out[1] = top;
        out[2] = left + w;
        out[3] = top + h;
    }

    public LatLngBounds getBounds(int handle) {
        State s = state(handle);
        if (s.bounds != null) {
            return s.bounds;
        }
        float[] c = new float[4];
        getCorners(handle, c);
        return new LatLngBounds(toLatLng(c[0], c[3]), toLatLng(c[2], c[1]));
    }

    private static LatLng toLatLng(double x, double y) {
        double n = Math.PI - 2 * Math.PI * y / CoordinateUtil.WORLD_SIZE;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), (x / CoordinateUtil.WORLD_SIZE - 0.5d) * 360d);
    }
}
