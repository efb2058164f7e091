/*
 * Keeps a map marker's state in Java fields and forwards each change to a native renderer by
 * posting tasks. The constructor copies an Options object into the fields. create() then either
 * adopts a positive sharedId as sharedHandle or asks the renderer for a new handle, and destroy()
 * releases that handle. Most setters compare the new value with the stored field, update it, and
 * post a task carrying it, so an unchanged value posts nothing. While sharedId is positive,
 * visibility is set through the shared id, and alpha and matrix updates are skipped. getRect and
 * getBounds block for up to 800 ms on a posted task.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import com.didi.hawaii.mapsdkv2.common.CoordinateUtil;
import com.didi.hawaii.mapsdkv2.core.Center;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.hawaii.mapsdkv2.core.OverlayBase;
import com.didi.hawaii.mapsdkv2.core.Props;
import com.didi.hawaii.mapsdkv2.core.Texture;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Props.Component(value = "Marker")
public class Marker extends Overlay {

    @NonNull
    private static final String TAG = "GLMarker";

    /**
     * Screen rectangle written by onUpdateMatrix and getRect. The object is also the lock for
     * every read and write of itself, so callers never see a half-set rectangle.
     */
    private final RectF cachedRect  = new RectF();
    /**
     * Scratch array the renderer fills in onUpdateMatrix. Indexes 0 to 3 are passed to RectF.set
     * as left, top, right, bottom.
     */
    final        float[] cornerCoords = new float[4];

    @Props.Property(value = "angle")
    float rotation;

    @Props.Property(value = "texture")
    @Nullable
    Texture texture;

    @Props.Property(value = "anchor_x")
    float anchorX;

    @Props.Property(value = "anchor_y")
    float anchorY;

    @Props.Property(value = "scale_x")
    float scaleX;

    @Props.Property(value = "offset_x")
    protected float offsetX;

    @Props.Property(value = "offset_y")
    protected float offsetY;

    @Props.Property(value = "scale_y")
    float scaleY;

    /**
     * Final holder that is changed in place by set(), so the Props binding and the position
     * setters always work on the same object.
     */
    @Props.Property(value = "center")
    final Center.Mutable center;

    int width;

    int height;


    boolean isFlipped;
    boolean isBillboard;
    boolean isResizable;
    boolean isVisible;
    boolean isCollisionEnabled;
    boolean draggable;
    boolean useBounds = false;
    LatLngBounds bounds;
    /**
     * When positive, create() reuses this value as sharedHandle instead of creating a native
     * object. Visibility, alpha, matrix and rotation paths branch on it.
     */
    long sharedId;


    public Marker(@NonNull final MapContext ctx, @NonNull final Marker.Options opts) {
        super(ctx, opts);
        // Must be built before applyOptions, because applyOptions writes the coordinates through
        // center.set.
        center = new Center.Mutable();
        applyOptions(opts);
    }

    /**
     * Copies every option into the fields without calling the renderer. The constructor relies on
     * this because the native object does not exist yet.
     */
    private void applyOptions(@NonNull final Options opts) {
        center.set(opts.latitude, opts.longitude);

        texture = opts.texture;
        anchorX = opts.anchorX;
        anchorY = opts.anchorY;
        scaleX = opts.scaleX;
        scaleY = opts.scaleY;
        offsetX = opts.offsetX;
        offsetY = opts.offsetY;
        width = opts.width;
        height = opts.height;
        rotation = opts.rotation;
        isFlipped = opts.flipped;
        isBillboard = opts.billboard;
        isResizable = opts.resizable;
        isVisible = opts.visible;
        isCollisionEnabled = opts.collisionEnabled;
        draggable = opts.draggable;
        useBounds = opts.useBounds;
        bounds = opts.bounds;
        sharedId = opts.sharedId;
    }

    @Override
    public void setOptions(final OverlayBase.Options opts) {
        super.setOptions(opts);
        if (opts instanceof Options) {
            final Options markerOpts = (Options) opts;
            // Fields are updated at once so getters see the new values immediately. The same
            // options are then posted so the renderer catches up. Options of any other type only
            // reach the superclass.
            applyOptions(markerOpts);
            post(new ApplyOptionsTask(this, markerOpts));
        }
    }

    public void setOffset(final PointF offset) {
        // Only posts when the offset differs.
        if (this.offsetX != offset.x || this.offsetY != offset.y) {
            this.offsetX = offset.x;
            this.offsetY = offset.y;
            post(new OffsetTask(this, offset));
        }
    }

    @Override
    protected void onVisibilityChanged(final boolean visible) {
        // A shared marker has no handle of its own, so visibility is set on the shared id instead.
        if (sharedId > 0) {
            renderer.setVisible(sharedId, visible);
            return;
        }
        renderer.setVisible(handle, visible);
    }

    @Override
    public void setAlpha(final float alpha) {
        // 有shared_id就不对alpha进行操作
        if (sharedId > 0) return;
        renderer.setAlpha(handle, alpha);
    }


    public void setRotation(float degree) {
        // A flipped marker mirrors the angle, so 30 is stored as 330. The check and getRotation
        // both use the mirrored value, and 0 becomes 360.
        if (isFlipped) {
            degree = 360 - degree;
        }
        if (this.rotation != degree) {
            this.rotation = degree;
            post(new RotationTask(this, rotation));
        }
    }

    public float getRotation() {
        return rotation;
    }

    public void setScale(final PointF scale) {
        if (this.scaleY != scale.y || this.scaleX != scale.x) {
            this.scaleX = scale.x;
            this.scaleY = scale.y;
            post(new ScaleTask(this, scale));
        }
    }

    public void setPosition(final LatLng pos) {
        // A null position or the current position posts nothing.
        if (pos == null || this.center.isSame(pos)) {
            return;
        }
        this.center.set(pos);
        post(new PositionTask(this, pos));
    }

    /**
     * Only flips the field and posts nothing. The flag decides whether setSize has any effect.
     */
    public void setResizable(boolean resizable) {
        if (isResizable != resizable) {
            isResizable = resizable;
        }
    }

    public void setSize(int width, int height) {
        // Size changes are dropped silently unless the marker is resizable.
        if(!isResizable) return;
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            post(new SizeTask(this, width, height));
        }
    }

    /**
     * No field is updated and no comparison is made, so every non-null offset is posted.
     */
    public void setPixelOffset(Point offset) {
        if (offset != null) {
            post(new PixelOffsetTask(this, offset));
        }
    }

    public LatLng getPosition() {
        return center.getLatLng();
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getScaleY() {
        return scaleY;
    }

    public boolean isFlipped() {
        return isFlipped;
    }

    public boolean isBillboard() {
        return isBillboard;
    }

    public boolean isResizable() {
        return isResizable;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isCollisionEnabled() {
        return isCollisionEnabled;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public Texture getTexture() {
        return texture;
    }

    public void setAnchor(float anchorX, float anchorY) {
        if (this.anchorX != anchorX || this.anchorY != anchorY) {
            this.anchorX = anchorX;
            this.anchorY = anchorY;
            // The texture name goes with the anchor. A missing texture sends an empty name.
            final String name = texture != null ? texture.getName() : "";
            post(new AnchorTask(this, name, anchorX, anchorY));
        }
    }

    public void setTexture(Texture texture) {
        this.texture = texture;
        final String name = texture != null ? texture.getName() : "";
        post(new TextureTask(this, name));
    }

    public void setBounds(LatLngBounds bounds, Texture texture) {
        // Always posts, even with unchanged values. Only applyOptions sets useBounds back.
        useBounds = true;
        this.bounds = bounds;
        this.texture = texture;
        post(new BoundsTask(this, texture));
    }

    /**
     * Pixel distance of the anchor from the top of the texture, or from the bottom when inverted.
     * Example: height 40 and anchorY 0.25 give 10, or 30 when inverted. With no texture the result
     * is 0.
     */
    public int getAnchorPixelY(final boolean isMarkerInverted) {
        if (texture != null) {
            final int height = texture.getHeight();
            return isMarkerInverted
                    ? (int) (height * (1f - anchorY))
                    : (int) (height * anchorY);
        }
        return 0;
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    protected void create() {
        super.create();
        if (sharedId > 0) {
            // 直接复用
            sharedHandle = (int) sharedId;
        } else {
            // Every current field, plus the mode, pattern, shader and extra values from the
            // superclass, is sent in one call. The returned handle is the key for all later
            // renderer calls.
            handle = renderer.create(center.getLatitude(),
                    center.getLongitude(),
                    texture != null ? texture.getName() : "",
                    anchorX, anchorY,
                    scaleX, scaleY,
                    offsetX, offsetY,
                    width, height,
                    rotation,
                    isFlipped, isBillboard, false, isVisible, isCollisionEnabled, draggable,
                    toNativeFlags(mode, pattern),
                    shader,
                    extraParam,
                    useBounds,
                    bounds);
        }
    }

    @Override
    protected void destroy() {
        super.destroy();
        // The handle is copied to a local and -2 is stored in the field before release, so later
        // reads of the field no longer see the released handle.
        final int hdl = handle;
        handle = -2;
        renderer.release(hdl);
    }

    public void setVisible(boolean visible) {
        // The public flag is recorded before the base class applies the change, which reaches
        // onVisibilityChanged.
        isVisible = visible;
        setVisibleInternal(visible);
    }

    @Nullable
    public LatLngBounds getBounds() {
        // The calling thread waits up to 800 ms for the posted task. A null future, an
        // interruption (the interrupt flag is restored), a failed task or a timeout all return
        // null.
        final Future future = post(new GetBoundsTask(this));

        if (future != null) {
            try {
                return (LatLngBounds) future.get(800, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Requires a texture with a bitmap. The marker's pixel point is scaled, and the bitmap's
     * unscaled size is placed with its bottom edge on that point. The rectangle is then shifted
     * left and down by the anchor and right and up by the offset. Example: point (100,200), scale
     * 1, bitmap 40x20, anchor 0.5/0.5 and no offset give left 80, right 120, top 190, bottom 210.
     */
    public RectF computeRect(final float scale)  {
        final Bitmap bitmap = texture.getBitmap();
        final RectF rect = new RectF();

        final DoublePoint doubleP = CoordinateUtil.latLngToPixel(getPosition(), null);

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        // Only the map point is multiplied by scale; the bitmap size is used as is.
        final float x = (float) doubleP.x * scale;
        final float y = (float) doubleP.y * scale;

        rect.left = x;
        rect.right = x + width;
        rect.top = y - height;
        rect.bottom = y;

        // The anchor is truncated to whole pixels, so 0.5 of a width of 41 gives 20.
        final int anchorX = (int) (getAnchorX() * width);
        final int anchorY = (int) (getAnchorY() * height);

        rect.left -= anchorX;
        rect.right -= anchorX;
        rect.top += anchorY;
        rect.bottom += anchorY;

        final float offsetX = getOffsetX();
        final float offsetY = getOffsetY();

        rect.left += offsetX;
        rect.right += offsetX;
        rect.top -= offsetY;
        rect.bottom -= offsetY;

        return rect;
    }

    @Nullable
    public RectF getRect()  {
        // Once the matrix has filled cachedRect, a copy taken under its lock is returned.
        if (isRectReady()) {
            synchronized (cachedRect) {
                return new RectF(cachedRect);
            }
        }

        // Without a ready cache, the rectangle is fetched through a posted task with an 800 ms
        // wait. The result is stored in cachedRect before it is returned.
        Future future = post(new RectFutureTask(this));

        if (future != null) {
            try {
                final RectF value = (RectF) future.get(800, TimeUnit.MILLISECONDS);
                synchronized (cachedRect) {
                    cachedRect.set(value);
                }
                return value;
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public void onUpdateMatrix(boolean force) {
        // Shared markers have no handle of their own, so their cachedRect is never filled here.
        if (sharedId > 0) return;
        renderer.getCorners(handle, cornerCoords);
        synchronized (cachedRect) {
            cachedRect.set(cornerCoords[0], cornerCoords[1], cornerCoords[2], cornerCoords[3]);
        }
    }


    /**
     * 构造参数
     */
    public static final class Options extends OverlayBase.Options {
        /**
         * Default anchor is the image centre, scale is 1, size is 0 and the marker starts visible.
         */
        float anchorX = 0.5f;
        float anchorY = 0.5f;
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        float offsetX = 0;
        float offsetY = 0;
        int width = 0;
        int height = 0;

        boolean billboard;
        boolean resizable;
        boolean collisionEnabled;
        boolean visible = true;
        float rotation;
        boolean draggable = false; // 是否可以拖动
        boolean useBounds = false;
        boolean flipped;
        double latitude;
        double longitude;
        LatLngBounds bounds;
        /**
         * Private, but the enclosing Marker reads it in applyOptions.
         */
        private long sharedId;

        @Nullable
        Texture texture;

        public void setUseBounds(boolean useBounds) {
            this.useBounds = useBounds;
        }

        public void setBounds(LatLngBounds bounds) {
            this.bounds = bounds;
        }

        public void setLatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public void setTexture(@Nullable final Texture texture) {
            this.texture = texture;
        }

        public void setAnchor(final float x, final float y) {
            anchorX = x;
            anchorY = y;
        }

        public void setScale(final float x, final float y) {
            scaleX = x;
            scaleY = y;
        }

        public void setOffset(final float x, final float y) {
            offsetX = x;
            offsetY = y;
        }

        public void setRotation(final float degree) {
            rotation = degree;
        }

        public void setFlipped(final boolean flipped) {
            this.flipped = flipped;
        }

        public void setSharedId(final long sharedId) {
            this.sharedId = sharedId;
        }

        public void setBillboard(final boolean enabled) {
            this.billboard = enabled;
        }

        public void setResizable(final boolean enabled) {
            this.resizable = enabled;
        }

        public void setCollisionEnabled(final boolean enabled) {
            this.collisionEnabled = enabled;
        }

        public void setVisible(final boolean visible) {
            this.visible = visible;
        }

        public void setDraggable(final boolean draggable) {
            this.draggable = draggable;
        }
    }
}
