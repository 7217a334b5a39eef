package app.doll;

/**
 * Working blocks of the Argon2 fill loop; permute() applies the BlaMka permutation P to work,
 * first over its eight rows of 16 words, then over its eight columns.
 */
public final class FillState {
    public Block scratch;
    public Block work;
    public Block address;
    public Block input;

    public FillState() {
    }

    public void permute() {
        long[] v = this.work.words;
        for (int i = 0; i < 8; i++) {
            int i16 = 16 * i;
            round(v, i16, i16 + 1, i16 + 2, i16 + 3, i16 + 4, i16 + 5, i16 + 6, i16 + 7,
                    i16 + 8, i16 + 9, i16 + 10, i16 + 11, i16 + 12, i16 + 13, i16 + 14, i16 + 15);
        }
        for (int i = 0; i < 8; i++) {
            int i2 = 2 * i;
            round(v, i2, i2 + 1, i2 + 16, i2 + 17, i2 + 32, i2 + 33, i2 + 48, i2 + 49,
                    i2 + 64, i2 + 65, i2 + 80, i2 + 81, i2 + 96, i2 + 97, i2 + 112, i2 + 113);
        }
    }

    private static void round(long[] v, int v0, int v1, int v2, int v3, int v4, int v5, int v6, int v7,
                              int v8, int v9, int v10, int v11, int v12, int v13, int v14, int v15) {
        mix(v, v0, v4, v8, v12);
        mix(v, v1, v5, v9, v13);
        mix(v, v2, v6, v10, v14);
        mix(v, v3, v7, v11, v15);
        mix(v, v0, v5, v10, v15);
        mix(v, v1, v6, v11, v12);
        mix(v, v2, v7, v8, v13);
        mix(v, v3, v4, v9, v14);
    }

    private static void mix(long[] v, int a, int b, int c, int d) {
        quarter(v, a, b, d, 32);
        quarter(v, c, d, b, 24);
        quarter(v, a, b, d, 16);
        quarter(v, c, d, b, 63);
    }

    private static void quarter(long[] v, int x, int y, int z, int s) {
        long a = v[x];
        long b = v[y];
        a += b + 2 * (a & 0xffffffffL) * (b & 0xffffffffL);
        v[x] = a;
        v[z] = Long.rotateRight(v[z] ^ a, s);
    }
}
