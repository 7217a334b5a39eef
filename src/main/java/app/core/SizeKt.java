package app.core;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;

public abstract class SizeKt {
    /**
     * The item size packs two 32-bit ints; vertical reads the low half and any other orientation the
     * high half, so 0x0000000A00000014 gives 20 vertical and 10 otherwise.
     */
    public static final int getSize(LazyGridItemInfo value, Orientation orientation) {
        long packed = LazyGridSizes.packedSize(value);
        return (int) (orientation == Orientation.Vertical ? packed & 0xffffffffL : packed >> 32);
    }
}
