package app.core;

import E0.l_2;
import E0.t_2;
import h0.f_2;

public abstract class HitTest {

    /** Offsets are packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits. */
    public static final boolean containsPoint(f_2 node, long point) {
        // Returns false unless both the node and its coordinator report the flag as set.
        if (node.d_2.q_3) {
            t_2 coordinator = l_2.t(node).J.c;
            if (coordinator.U.q_3) {
                // Converts the local origin to another coordinate space and unpacks it as float x
                // and y.
                long pos = coordinator.I(0L);
                float x = Float.intBitsToFloat((int) (pos >> 32));
                float y = Float.intBitsToFloat((int) (pos & 0xffffffffL));
                // The size is packed as two ints, width in the high 32 bits and height in the low
                // 32 bits, not as floats.
                long bounds = node.t;
                float bottom = (int) (bounds & 0xffffffffL) + y;
                float pointX = Float.intBitsToFloat((int) (point >> 32));
                // Edges are inclusive, so a point exactly on the right or bottom edge counts as
                // inside.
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
