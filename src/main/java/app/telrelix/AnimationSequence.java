package app.telrelix;

import java.util.List;

import app.doll.AnchorLayout;

/**
 * A transient frame list with its own clock, crop and placement, drawn fading out over the
 * renderer's frame duration.
 */
public final class AnimationSequence {
    public final List frames;
    public final FrameClock clock;

    public final float[] cropRect;
    public final AnchorLayout placement;
    // Uptime at which the sequence started; it fades out from there.
    public final long durationMs;

    public AnimationSequence(List frames, FrameClock clock, float[] cropRect, AnchorLayout placement, long deadlineMs) {
        // Null frames or clock fail here, at construction.
        X3.j_2.e(frames, "frames");
        X3.j_2.e(clock, "clock");

        this.frames = frames;
        this.clock = clock;

        this.cropRect = cropRect;
        this.placement = placement;
        this.durationMs = deadlineMs;
    }
}
