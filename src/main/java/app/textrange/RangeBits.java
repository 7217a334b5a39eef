package app.textrange;

/**
 * Reads a text range packed into one long (first offset in the high 32 bits, second offset in the
 * low 32 bits). start/end are the range's lower and upper bound, whichever order the offsets
 * were packed in.
 */
public final class RangeBits {
    private RangeBits() {
    }

    /**
     * Example: packed 0x0000000500000002 gives first 5, second 2, so start 2, end 5, length 3.
     */
    public static int start(long packed) {
        return Math.min(first(packed), second(packed));
    }

    public static int end(long packed) {
        return Math.max(first(packed), second(packed));
    }

    public static int length(long packed) {
        return end(packed) - start(packed);
    }

    static int first(long packed) {
        // The arithmetic shift returns a negative high half as negative; RangePacker only stores
        // non-negative offsets.
        return (int) (packed >> 32);
    }

    static int second(long packed) {
        return (int) (packed & 0xffffffffL);
    }
}
