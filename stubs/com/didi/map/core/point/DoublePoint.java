// Stand-in for the map SDK's DoublePoint (outside code): a point in world pixels.
package com.didi.map.core.point;

public class DoublePoint {
    public double x;
    public double y;
}
