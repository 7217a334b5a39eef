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

    /**
     * Rows are 16 consecutive words. Columns are word pairs at stride 16; for example, column 0 is
     * words 0, 1, 16, 17, …, 112, 113.
     */
    public void permute() {
        long[] v = this.work.words;
        for (int i = 0; i < 8; i++) {
            int rowStart = 16 * i;
            round(v, rowStart, rowStart + 1, rowStart + 2, rowStart + 3, rowStart + 4, rowStart + 5, rowStart + 6, rowStart + 7,
                    rowStart + 8, rowStart + 9, rowStart + 10, rowStart + 11, rowStart + 12, rowStart + 13, rowStart + 14, rowStart + 15);
        }
        for (int i = 0; i < 8; i++) {
            int columnStart = 2 * i;
            round(v, columnStart, columnStart + 1, columnStart + 16, columnStart + 17, columnStart + 32, columnStart + 33, columnStart + 48, columnStart + 49,
                    columnStart + 64, columnStart + 65, columnStart + 80, columnStart + 81, columnStart + 96, columnStart + 97, columnStart + 112, columnStart + 113);
        }
    }

    private static void round(long[] v, int v0, int v1, int v2, int v3, int v4, int v5, int v6, int v7,
                              int v8, int v9, int v10, int v11, int v12, int v13, int v14, int v15) {
        // First four column mixes, then four diagonal mixes, as in a BLAKE2b round without message
        // words.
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
        // The rotation amounts 32, 24, 16 and 63 are those of BLAKE2b.
        quarter(v, a, b, d, 32);
        quarter(v, c, d, b, 24);
        quarter(v, a, b, d, 16);
        quarter(v, c, d, b, 63);
    }

    private static void quarter(long[] v, int x, int y, int z, int s) {
        long a = v[x];
        long b = v[y];
        // BlaMka step: a + b + 2·lo32(a)·lo32(b), wrapping modulo 2^64.
        a += b + 2 * (a & 0xffffffffL) * (b & 0xffffffffL);
        v[x] = a;
        v[z] = Long.rotateRight(v[z] ^ a, s);
    }
}
