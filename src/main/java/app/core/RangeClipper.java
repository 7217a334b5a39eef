/*
 * Given packed ranges x and y, returns x's new start and end after the text in y is deleted,
 * repacked with RangePacker. Overlapping ranges are clipped; y wholly after x leaves x unchanged,
 * and y wholly before x shifts x left by y's length.
 */
package app.core;

import app.textrange.RangeBits;
import app.textrange.RangePacker;

/**
 * 工具类：删除区间 y 后，重新计算区间 x 的起止位置。
 */
public abstract class RangeClipper {
    public static long adjustAfterDelete(long x, long y) {
        int A = RangeBits.start(x);
        int B = RangeBits.end(x);
        if (RangeBits.start(y) < RangeBits.end(x) && RangeBits.start(x) < RangeBits.end(y)) {
            if (RangeBits.start(y) <= RangeBits.start(x) && RangeBits.end(x) <= RangeBits.end(y)) {
                A = RangeBits.start(y);
                B = A;
            } else if (RangeBits.start(x) <= RangeBits.start(y) && RangeBits.end(y) <= RangeBits.end(x)) {
                A = RangeBits.start(x);
                int q = RangeBits.length(y);
                B = B - q;
            } else {
                // Partial overlap, taking length as end minus start: y over x's tail cuts the end,
                // so x [2,8) with y [5,10) gives [2,5); y over x's head gives x [4,10) with y
                // [1,6) becoming [1,5).
                int startY = RangeBits.start(y);
                if (A >= RangeBits.end(y) || startY > A) {
                    B = RangeBits.start(y);
                } else {
                    A = RangeBits.start(y);
                    B = B - RangeBits.length(y);
                }
            }
        } else if (B > RangeBits.start(y)) {
            A = A - RangeBits.length(y);
            B = B - RangeBits.length(y);
        }
        return RangePacker.pack(A, B);
    }
}
