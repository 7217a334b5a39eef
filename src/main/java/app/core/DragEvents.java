/*
 * Reads a Compose drag event's position from the underlying Android DragEvent and packs it into
 * one long.
 */
package app.core;

import android.view.DragEvent;
import androidx.compose.ui.draganddrop.DragAndDropEvent;

public abstract class DragEvents {

    public static final long packPosition(DragAndDropEvent wrapper) {
        DragEvent event = (DragEvent) wrapper.getDragEvent$ui();
        float x = event.getX();
        float y = event.getY();
        // Raw float bits, with x in the high 32 and y in the low 32; masking y stops sign
        // extension from overwriting x.
        return ((long) Float.floatToRawIntBits(x) << 32)
                | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
