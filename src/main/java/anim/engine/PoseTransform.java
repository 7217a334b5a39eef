package anim.engine;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Where a posed sprite is drawn: the matrix that places the sprite's mesh, and the lift of its feet
 * above the anchor, which the effect marks follow.
 */
public final class PoseTransform {
    public final Matrix matrix;
    public final float anchorX;
    public final float feetY;

    public PoseTransform(Matrix matrix, float anchorX, float feetY) {
        this.matrix = matrix;
        this.anchorX = anchorX;
        this.feetY = feetY;
    }

    public final void applyTo(Canvas canvas) {
        // concat multiplies onto the canvas's current matrix, so callers save and restore around
        // it.
        canvas.concat(this.matrix);
    }

    /** The effect marks' point {x, y}: the posed feet, drifted by (dx, -dy) times progress (0..1). */
    public final float[] offsetAt(float dx, float dy, float progress) {
        // Example: anchorX 10, feetY 50, dx 4, dy 20, progress 0.5 gives {12, 40}. y falls as
        // progress rises.
        return new float[]{this.anchorX + dx * progress, this.feetY - dy * progress};
    }
}
