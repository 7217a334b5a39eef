package app.core;

/**
 * Byte array helpers.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** A copy of the array; null stays null. */
    public static byte[] cloneBytes(byte[] data) {
        // Writes to the returned array never reach the caller's array.
        return data == null ? null : data.clone();
    }
}
