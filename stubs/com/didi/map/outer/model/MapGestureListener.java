// Stand-in for the map SDK's gesture listener interface (outside code).
package com.didi.map.outer.model;

public interface MapGestureListener {
    boolean onDoubleTap(float x, float y);

    boolean onUp(float x, float y);

    boolean onScroll(float x, float y);

    boolean onDown(float x, float y);

    boolean onFling(float x, float y);

    boolean onLongPress(float x, float y);

    boolean onSingleTap(float x, float y);

    void onMapStable();
}
