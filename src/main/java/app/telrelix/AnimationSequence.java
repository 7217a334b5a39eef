/*
 * Immutable bundle for one fading overlay animation. It holds the bitmap frames, the clock that
 * picks the current one, an optional normalized crop and placement, and the start uptime.
 */
package app.telrelix;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.doll.AnchorLayout;

public final class AnimationSequence {
    public final List frames;
    public final FrameClock clock;

    public final float[] cropRect;
    public final AnchorLayout placement;
    // Uptime at which the sequence started; it fades out from there.
    public final long durationMs;

    /**
     * frames and clock must be non-null. cropRect and placement may be null.
     */
    public AnimationSequence(List frames, FrameClock clock, float[] cropRect, AnchorLayout placement, long deadlineMs) {
        Intrinsics.checkNotNullParameter(frames, "frames");
        Intrinsics.checkNotNullParameter(clock, "clock");

        this.frames = frames;
        this.clock = clock;

        this.cropRect = cropRect;
        this.placement = placement;
        this.durationMs = deadlineMs;
    }
}
