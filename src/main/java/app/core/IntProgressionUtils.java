/*
 * Computes the last value a stepped int progression actually reaches between rangeStart and
 * rangeEnd, for a positive or negative step. Remainders are normalized into 0 to |step|-1, so
 * negative bounds give correct results.
 */
package app.core;

public abstract class IntProgressionUtils {
    public static final int progressionLastElement(int rangeStart, int rangeEnd, int stepSize) {
        if (stepSize > 0) {
            if (rangeStart < rangeEnd) {
                int endRemainder = rangeEnd % stepSize;
                if (endRemainder < 0) {
                    endRemainder += stepSize;
                }
                int startRemainder = rangeStart % stepSize;
                if (startRemainder < 0) {
                    startRemainder += stepSize;
                }
                int overshoot = (endRemainder - startRemainder) % stepSize;
                if (overshoot < 0) {
                    overshoot += stepSize;
                }
                // Example: start 0, end 10, step 3 gives endRemainder 1, startRemainder 0 and
                // overshoot 1, so the result is 9 (0, 3, 6, 9).
                return rangeEnd - overshoot;
            }
        } else if (stepSize < 0) {
            if (rangeStart > rangeEnd) {
                int absStep = -stepSize;
                int startRemainder = rangeStart % absStep;
                if (startRemainder < 0) {
                    startRemainder += absStep;
                }
                int endRemainder = rangeEnd % absStep;
                if (endRemainder < 0) {
                    endRemainder += absStep;
                }
                int overshoot = (startRemainder - endRemainder) % absStep;
                if (overshoot < 0) {
                    overshoot += absStep;
                }
                // Example: start 10, end 1, step -4 gives absStep 4, startRemainder 2,
                // endRemainder 1 and overshoot 1, so the result is 2 (10, 6, 2).
                return rangeEnd + overshoot;
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        // An empty or single-point progression returns rangeEnd unchanged. That is start ≥ end for
        // a positive step, or start ≤ end for a negative step.
        return rangeEnd;
    }
}
