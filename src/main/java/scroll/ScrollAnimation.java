package scroll;

public final class ScrollAnimation {
    public int elapsed;
    public int maxDuration;
    public int rampDuration;
    public long startTime;
    public float vX;
    public float vY;
    public long stopTime;
    public float stopValue;
    public long lastTime;

    // Ramps up to 0.5 after the start; once stopped, fades from the stop value over the elapsed time.
    public final float valueAt(long time) {
        long start = this.startTime;
        if (time < start) {
            return 0.0f;
        }
        long stop = this.stopTime;
        // A negative stop time means not yet stopped; the listener's constructor sets -1.
        if (stop < 0 || time < stop) {
            // With rampDuration 500, 250 ms after the start gives 0.5 * 0.5 = 0.25.
            return EdgeScrollListener.clamp(((float) (time - start)) / this.rampDuration, 0.0f, 1.0f) * 0.5f;
        }
        float value = this.stopValue;
        return (EdgeScrollListener.clamp(((float) (time - stop)) / this.elapsed, 0.0f, 1.0f) * value) + (1.0f - value);
    }
}
