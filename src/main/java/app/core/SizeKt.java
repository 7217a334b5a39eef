package app.core;

public abstract class SizeKt {
    /**
     * value.o packs two 32-bit ints; vertical reads the low half and any other orientation the
     * high half, so 0x0000000A00000014 gives 20 vertical and 10 otherwise.
     */
    public static final int getSize(x.n_2 value, fling.A0 orientation) {
        long packed = value.o;
        return (int) (orientation == fling.A0.Vertical ? packed & 0xffffffffL : packed >> 32);
    }
}
