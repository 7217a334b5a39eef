/*
 * Picks which frame of a multi-frame animation to show, from uptime values the caller passes in.
 * Each advance reads the interval and loop flag fresh from its two sources, so changes apply on
 * the next call. Owners rewind the clock by zeroing its public fields.
 */
package app.telrelix;

import app.doll.DollAnimations;

public final class FrameClock {
    public final FieldSource intervalSource;
    public final FieldSource loopSource;
    public int frameIndex;
    public long lastTick;
    public long tickCount;
    public boolean started;

    public FrameClock(FieldSource intervalSource, FieldSource loopSource) {
        this.intervalSource = intervalSource;
        this.loopSource = loopSource;

    }

    // Advances by whole frame intervals; returns true when the visible frame changed.
    public final boolean advance(int frameCount, long now) {
        if (frameCount <= 1) return false;
        // The first call only records the start time, so frame 0 stays up for a full interval.
        if (!this.started) {
            this.started = true;
            this.lastTick = now;
            return false;
        }
        Number interval = (Number) this.intervalSource.invoke();
        long frameDelay = DollAnimations.frameDelayMs(interval.intValue());
        long elapsed = now - this.lastTick;
        if (elapsed < frameDelay) return false;
        long steps = elapsed / frameDelay;
        if (steps <= 0) return false;
        // Moving lastTick by whole intervals keeps the remainder. With delay 100 and elapsed 250
        // there are 2 steps, lastTick moves 200, and 50 ms carry into the next call.
        this.lastTick += steps * frameDelay;
        this.tickCount += steps;
        boolean loop = (Boolean) this.loopSource.invoke();
        // Looping wraps around; otherwise playback holds on the last frame.
        int newIndex = loop
                ? (int) (this.tickCount % frameCount)
                : (int) Math.min(this.tickCount, frameCount - 1);
        if (newIndex == this.frameIndex) return false;
        this.frameIndex = newIndex;
        return true;
    }
}
