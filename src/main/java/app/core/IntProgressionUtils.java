package app.core;

/**
 * Finds the last value a stepped int range actually reaches, so loops can stop there exactly.
 */
public abstract class IntProgressionUtils {
    /**
     * Arguments are start, end and step; a zero step throws, and a range that is empty in the
     * step's direction returns the end unchanged.
     */
    public static final int progressionLastElement(int i4, int i5, int i6) {
        if (i6 > 0) {
            if (i4 < i5) {
                // Java's % keeps the sign of the dividend, so each remainder is shifted into
                // 0..step-1.
                int i7 = i5 % i6;
                if (i7 < 0) {
                    i7 += i6;
                }
                int i8 = i4 % i6;
                if (i8 < 0) {
                    i8 += i6;
                }
                int i9 = (i7 - i8) % i6;
                if (i9 < 0) {
                    i9 += i6;
                }
                // Example: start 1, end 10, step 3 gives remainders 1 and 1, difference 0, so 10
                // is returned.
                return i5 - i9;
            }
        } else if (i6 < 0) {
            if (i4 > i5) {
                // For a negative step the same arithmetic runs on the positive magnitude.
                int i10 = -i6;
                int i11 = i4 % i10;
                if (i11 < 0) {
                    i11 += i10;
                }
                int i12 = i5 % i10;
                if (i12 < 0) {
                    i12 += i10;
                }
                int i13 = (i11 - i12) % i10;
                if (i13 < 0) {
                    i13 += i10;
                }
                // Example: start 10, end 1, step -3 gives remainders 1 and 1, difference 0, so 1
                // is returned.
                return i5 + i13;
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        return i5;
    }
}
