package app.doll;

import app.core.Packing;
import org.bouncycastle.crypto.digests.Blake2bDigest;

/**
 * Argon2 hashing helpers over BLAKE2b: length-prefixed absorption into H0 and the
 * variable-length hash H'.
 */
public final class Mixer {
    private Mixer() {
    }

    /** Feeds the 32-bit little-endian length of data, then data; null counts as empty. */
    public static void absorb(byte[] buffer, Blake2bDigest digest, byte[] data) {
        if (data == null) {
            // Null is hashed as length 0 with no data, the same as an empty array.
            digest.update(new byte[4], 0, 4);
            return;
        }
        // buffer must hold at least 4 bytes; it is reused for the length prefix.
        Packing.intToLittleEndian(buffer, data.length, 0);
        digest.update(buffer, 0, 4);
        digest.update(data, 0, data.length);
    }

    /** H'(input) of outLen bytes into out. */
    public static void expandHash(byte[] input, byte[] out, int outLen) {
        byte[] outLenBytes = new byte[4];
        Packing.intToLittleEndian(outLenBytes, outLen, 0);
        // Up to 64 bytes, the hash is a single BLAKE2b call with that output length.
        if (outLen <= 64) {
            Blake2bDigest blake = new Blake2bDigest(outLen * 8);
            blake.update(outLenBytes, 0, 4);
            blake.update(input, 0, input.length);
            blake.doFinal(out, 0);
            return;
        }
        Blake2bDigest digest = new Blake2bDigest(512);
        byte[] outBuffer = new byte[64];
        digest.update(outLenBytes, 0, 4);
        digest.update(input, 0, input.length);
        digest.doFinal(outBuffer, 0);
        int outPos = 0;
        System.arraycopy(outBuffer, 0, out, outPos, 32);
        outPos += 32;
        // Example: outLen 1024 gives r = 30. Thirty blocks add 32 bytes each (960), and the final
        // hash gives 64.
        int r = (outLen + 31) / 32 - 2;
        for (int i = 2; i <= r; i++, outPos += 32) {
            digest.update(outBuffer, 0, 64);
            digest.doFinal(outBuffer, 0);
            System.arraycopy(outBuffer, 0, out, outPos, 32);
        }
        int lastLength = outLen - 32 * r;
        // The final digest length is always between 33 and 64 bytes, e.g. 33 for outLen 65.
        digest = new Blake2bDigest(lastLength * 8);
        digest.update(outBuffer, 0, 64);
        digest.doFinal(out, outPos);
    }
}
