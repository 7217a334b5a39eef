package app.doll;

/**
 * One 1 KiB Argon2 memory block of 128 64-bit words.
 */
public final class Block {
    public final long[] words = new long[128];

    /**
     * The argument is ignored; every block starts as 128 zero words.
     */
    public Block(int unused) {
    }

    /** dst = a XOR b, word by word. */
    public static void xorInto(Block dst, Block a, Block b) {
        long[] d = dst.words;
        long[] x = a.words;
        long[] y = b.words;
        for (int i = 0; i < 128; i++) {
            d[i] = x[i] ^ y[i];
        }
    }
}
