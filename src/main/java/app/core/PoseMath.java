package app.core;

/**
 * Reads the 12-slot pose array that NorrorenUtilsKt.applyPose fills (0 phase, 1 jump, 2 drag lift,
 * 3 hop, 4 vertical scale, 5 landing, 6 lean, 7 tilt, 9-11 eyes).
 */
public final class PoseMath {
    private PoseMath() {
    }

    /**
     * The body part of a pose: {jump, land, drag lift, hop, vertical scale, lean, tilt}. Jump and
     * landing are turned into their arcs the way BubbleView draws them (-1 means not running).
     */
    public static float[] toPose(float[] v) {
        // sin(p*pi) rises 0 to 1 and back over p in [0,1]; p = 0.5 gives full height 1.
        float jump = v[1] >= 0.0f ? (float) Math.sin(v[1] * Math.PI) : 0.0f;
        // Landing squash peaks at 0.08.
        float land = v[5] >= 0.0f ? (float) Math.sin(v[5] * Math.PI) * 0.08f : 0.0f;
        return new float[]{jump, land, v[2], v[3], v[4], v[6], v[7]};
    }
}
