package app.core;

import android.graphics.Matrix;

import anim.engine.PoseTransform;
import app.render.BubbleMetrics;

/** Builds the transform BubbleView.onDraw applies to its sprite, for a pose instead of live state. */
public final class TransformFactory {
    private TransformFactory() {
    }

    /**
     * body is PoseMath.toPose's array; the sprite's top-left goes to (offsetX, offsetY). The phase
     * only drives the mesh (BubbleView.updateMesh), so the transform leaves it out.
     */
    public static PoseTransform build(float[] body, BubbleMetrics metrics, float phase, float offsetX, float offsetY) {
        float w = metrics.width();
        float h = metrics.height();
        // Example: full jump (1) with no drag lift or hop gives a lift of 14dp.
        float lift = body[0] * metrics.dp(14.0f) + (body[2] + body[3]) * metrics.dp(8.0f);
        float land = body[1];
        Matrix matrix = new Matrix();
        matrix.setTranslate(offsetX, offsetY - lift);
        // Tilt and lean turn the body around its feet; landing squashes it toward them.
        matrix.preRotate(body[6] + body[5], w / 2.0f, h);
        // At land 0.08 the sprite is 4% wider and 8% shorter than the vertical scale alone.
        matrix.preScale(1.0f + land * 0.5f, body[4] * (1.0f - land), w / 2.0f, h);
        if (metrics.flipped) {
            // Concatenated last, so it acts first: the sprite is mirrored about its centre line
            // before the pose.
            matrix.preScale(-1.0f, 1.0f, w / 2.0f, 0.0f);
        }
        return new PoseTransform(matrix, metrics.anchorX(), metrics.anchorY() - lift);
    }
}
