/*
 * Tests whether a packed point lies inside a drag-and-drop node's rectangle, built from the node's
 * root position and packed size. A node whose modifier or layout is detached never matches.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.draganddrop.DragAndDropNode;
import androidx.compose.ui.node.DelegatableNodeKt;

public abstract class HitTest {

    /** Offsets are packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits. */
    public static final boolean containsPoint(DragAndDropNode node, long point) {
        // Both the modifier node and its layout coordinates must be attached before positionInRoot
        // is read; otherwise the method returns false.
        if (node.getNode().isAttached()) {
            LayoutCoordinates coordinator = DelegatableNodeKt.requireLayoutNode(node).getCoordinates();
            if (coordinator.isAttached()) {
                long pos = LayoutCoordinatesKt.positionInRoot(coordinator);
                float x = Float.intBitsToFloat((int) (pos >> 32));
                float y = Float.intBitsToFloat((int) (pos & 0xffffffffL));
                // The size is packed as two ints, width high and height low, unlike the
                // float-packed offsets, so the halves are cast rather than converted from bits.
                long bounds = DragAndDropSizes.packedSize(node);
                float bottom = (int) (bounds & 0xffffffffL) + y;
                float pointX = Float.intBitsToFloat((int) (point >> 32));
                // Edges are inclusive: with root x 10 and width 50, pointX 10 and pointX 60 both
                // hit.
                if (x <= pointX && pointX <= (int) (bounds >> 32) + x) {
                    float pointY = Float.intBitsToFloat((int) (point & 0xffffffffL));
                    if (y <= pointY && pointY <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
