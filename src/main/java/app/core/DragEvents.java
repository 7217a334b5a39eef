package app.core;

import android.view.DragEvent;
import g.i_2;

public abstract class DragEvents {

    public static final long packPosition(i_2 wrapper) {
        DragEvent event = (DragEvent) wrapper.e;
        float x = event.getX();
        float y = event.getY();
        // Packs x into the high 32 bits and y into the low 32 bits. The mask stops a negative y
        // from sign-extending over x.
        return ((long) Float.floatToRawIntBits(x) << 32)
                | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
