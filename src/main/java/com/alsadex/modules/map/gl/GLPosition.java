package com.alsadex.modules.map.gl;

/**
 * A position on the map, in map coordinates.
 */
public class GLPosition {

    private final double mX;
    private final double mY;

    public GLPosition(double x, double y) {
        mX = x;
        mY = y;
    }

    public double getX() {
        return mX;
    }

    public double getY() {
        return mY;
    }
}
