package app.core;

/**
 * Little-endian packing of 32- and 64-bit words into byte arrays.
 */
public final class Packing {
    private Packing() {
    }

    public static void intToLittleEndian(byte[] bs, int n, int off) {
        // Example: 0x12345678 is written as bytes 78 56 34 12.
        bs[off] = (byte) n;
        bs[off + 1] = (byte) (n >>> 8);
        bs[off + 2] = (byte) (n >>> 16);
        bs[off + 3] = (byte) (n >>> 24);
    }

    public static long littleEndianToLong(byte[] bs, int off) {
        // The mask stops a negative low word from sign-extending into the high half.
        long lo = littleEndianToInt(bs, off) & 0xffffffffL;
        long hi = littleEndianToInt(bs, off + 4) & 0xffffffffL;
        return (hi << 32) | lo;
    }

    public static void longToLittleEndian(long n, byte[] bs, int off) {
        intToLittleEndian(bs, (int) n, off);
        intToLittleEndian(bs, (int) (n >>> 32), off + 4);
    }

    private static int littleEndianToInt(byte[] bs, int off) {
        // The top byte is left unmasked, and its sign lands in bit 31.
        return (bs[off] & 0xff)
                | (bs[off + 1] & 0xff) << 8
                | (bs[off + 2] & 0xff) << 16
                | bs[off + 3] << 24;
    }
}
