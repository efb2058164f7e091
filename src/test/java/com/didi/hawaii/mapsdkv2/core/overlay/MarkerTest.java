/*
 * Builds markers from Marker.Options on one shared MapContext, each with a 20 by 40 bitmap texture
 * anchored at its bottom centre. The first test checks that scale, offset, position and visibility
 * setters show up in getRect, getBounds and isVisible. The second test checks that a marker
 * created with the owner's handle as its shared id leaves the owner's render state unchanged when
 * it is rotated and then removed.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.Texture;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarkerTest {
    private final MapContext map = new MapContext();

    private Marker marker(long sharedId) {
        Marker.Options options = new Marker.Options();
        options.setLatLng(39.9, 116.4);
        // Anchor (0.5, 1) places the position at the middle of the texture's bottom edge.
        options.setAnchor(0.5f, 1f);
        options.setSharedId(sharedId);
        options.setTexture(new Texture("car", Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888)));
        Marker marker = new Marker(map, options);
        map.add(marker);
        return marker;
    }

    @Test
    public void settersChangeBoundsAndRect() {
        Marker marker = marker(0);
        // The rect is copied so the later comparison uses the values from before the setters, even
        // if the returned rect is reused.
        RectF rect = new RectF(marker.getRect());
        assertEquals(20f, rect.width(), 0.01f);
        assertEquals(40f, rect.height(), 0.01f);

        marker.setScale(new PointF(2f, 2f));
        marker.setOffset(new PointF(5f, 0f));
        assertEquals(5f, marker.getOffsetX(), 0f);
        RectF scaled = marker.getRect();
        // Scale 2 doubles the 20-pixel width to 40, and the x offset of 5 moves the centre 5
        // pixels to the right.
        assertEquals(40f, scaled.width(), 0.01f);
        assertEquals(rect.centerX() + 5f, scaled.centerX(), 0.01f);

        LatLngBounds before = marker.getBounds();
        marker.setPosition(new LatLng(40.0, 116.5));
        LatLngBounds after = marker.getBounds();
        // Moving the marker from (39.9, 116.4) to (40.0, 116.5) shifts the southwest latitude and
        // the northeast longitude by 0.1 each.
        assertEquals(0.1, after.southwest.latitude - before.southwest.latitude, 1e-3);
        assertEquals(0.1, after.northeast.longitude - before.northeast.longitude, 1e-3);

        marker.setVisible(false);
        assertFalse(marker.isVisible());
    }

    @Test
    public void sharedMarkerLeavesTheRendererAlone() throws Exception {
        Marker owner = marker(0);
        owner.getBounds(); // waits for create on the render thread
        Marker shared = marker(owner.handle);
        shared.setRotation(90f);
        map.remove(shared);
        assertTrue(owner.getBounds() != null);
        // After the shared marker was rotated to 90 and removed, the owner still has bounds and
        // its render state still shows rotation 0.
        assertEquals(0f, owner.renderer.state(owner.handle).rotation, 0f);
    }
}
