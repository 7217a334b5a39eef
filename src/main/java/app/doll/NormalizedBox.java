/*
 * Immutable rectangle in normalized coordinates with a validity test, fixed-precision text output
 * and value equality.
 */
package app.doll;

import java.util.Arrays;
import java.util.Locale;

/**
 * 归一化 box；有效时坐标必须有限且位于 [-0.02, 1.02]。
 * 宽或高不大于 0.005 的 box 视为无效。
 */
public final class NormalizedBox {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public NormalizedBox(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static String formatCoord(float v) {
        // Locale.US keeps the decimal point, so 0.5f always becomes "0.5000", never "0,5000".
        return String.format(Locale.US, "%.4f", Arrays.copyOf(new Object[]{Float.valueOf(v)}, 1));
    }

    public final float height() {
        return bottom - top;
    }

    /**
     * Example: (0.1, 0.2, 0.5, 0.6) gives "0.1000,0.2000,0.5000,0.6000".
     */
    public final String formatBox() {
        return formatCoord(left) + "," + formatCoord(top) + "," + formatCoord(right) + "," + formatCoord(bottom);
    }

    /**
     * Width and height are each checked for finiteness first. A NaN edge also fails, because every
     * comparison with NaN is false. Example: (0.1, 0.2, 0.5, 0.6) is valid, but (0.1, 0.2, 0.104,
     * 0.6) is not, because its width of 0.004 is at most 0.005.
     */
    public final boolean isValid() {
        // abs(x) <= MAX_VALUE 排除 NaN 与无穷大
        if (Math.abs(right - left) <= Float.MAX_VALUE && Math.abs(height()) <= Float.MAX_VALUE && !(right - left <= 0.005f) && !(height() <= 0.005f) && left >= -0.02f && top >= -0.02f && right <= 1.02f && bottom <= 1.02f) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalizedBox)) {
            return false;
        }
        NormalizedBox normalizedBox = (NormalizedBox) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode, so equal boxes hash equally.
        if (Float.compare(this.left, normalizedBox.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, normalizedBox.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, normalizedBox.right) != 0) {
            return false;
        }
        if (Float.compare(this.bottom, normalizedBox.bottom) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Float.hashCode(this.left);
        int hashCode2 = Float.hashCode(this.top);
        int hashCode3 = Float.hashCode(this.right);
        int hashCode4 = Float.hashCode(this.bottom);
        // Combines the four field hashes with the usual multiply-by-31 chain, in the same field
        // order that equals uses.
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4;
    }

    @Override
    public String toString() {
        return "Box(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
