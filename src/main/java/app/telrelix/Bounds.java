/*
 * Immutable value holding the box a thrown bubble moves in: horizontal limits minX and maxX, the
 * floor groundY and the ceiling minY. Fields are compared with Float.compare, so NaN equals NaN
 * and 0.0 differs from -0.0.
 */
package app.telrelix;

import app.util.Counter;

public final class Bounds {
    /**
     * Floor line. FlingAnimator treats a y at or past this value as a hit on the ground, so larger
     * y is lower on screen.
     */
    public final float groundY;
    public final float maxX;
    public final float minX;
    /**
     * Ceiling. A throw that rises above it is clamped here and its vertical speed is reversed.
     */
    public final float minY;

    public Bounds(float minX, float maxX, float groundY, float minY) {
        this.minX = minX;
        this.maxX = maxX;
        this.groundY = groundY;
        this.minY = minY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bounds)) {
            return false;
        }
        Bounds bounds = (Bounds) obj;
        return Float.compare(this.minX, bounds.minX) == 0 && Float.compare(this.maxX, bounds.maxX) == 0 && Float.compare(this.groundY, bounds.groundY) == 0 && Float.compare(this.minY, bounds.minY) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.minY) + Counter.mixFloat(this.groundY, Counter.mixFloat(this.maxX, Float.hashCode(this.minX) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Bounds(minX=" + this.minX + ", maxX=" + this.maxX + ", groundY=" + this.groundY + ", minY=" + this.minY + ")";
    }
}
