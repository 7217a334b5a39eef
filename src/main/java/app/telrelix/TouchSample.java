/*
 * Immutable record of one drag position in screen pixels, with its SystemClock.uptimeMillis
 * timestamp. FrameDragCallback queues one per frame, and TouchDragListener turns consecutive ones
 * into a throw velocity.
 */
package app.telrelix;

import app.util.Counter;

public final class TouchSample {
    public final long time;
    public final float x;
    public final float y;

    public TouchSample(float x, float y, long time) {
        this.time = time;
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchSample)) {
            return false;
        }
        TouchSample touchSample = (TouchSample) obj;
        return this.time == touchSample.time && Float.compare(this.x, touchSample.x) == 0 && Float.compare(this.y, touchSample.y) == 0;
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, so samples that are equal under equals (exact time,
        // Float.compare on x and y) hash alike.
        return Float.hashCode(this.y) + Counter.mixFloat(this.x, Long.hashCode(this.time) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Sample(t=" + this.time + ", x=" + this.x + ", y=" + this.y + ")";
    }
}
