/*
 * Immutable value of four edge coordinates and a required width, with equality, hashing and a
 * readable string over all five ints.
 */
package app.doll;

import app.norroren.MessageFormatter;

public final class Placement {
    public final int left, top, right, bottom, requiredWidth;
    /**
     * The fifth argument, w, is stored as requiredWidth.
     */
    public Placement(int left, int top, int right, int bottom, int w) {
        this.left = left; this.top = top; this.right = right; this.bottom = bottom; this.requiredWidth = w;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Placement)) return false;
        Placement p = (Placement) o;
        return left == p.left && top == p.top && right == p.right && bottom == p.bottom && requiredWidth == p.requiredWidth;
    }

    @Override
    public final int hashCode() {
        // Seeds with left times 31, folds top, right and bottom in through
        // MessageFormatter.combineInt and adds requiredWidth last, covering the same fields equals
        // compares.
        int h = Integer.hashCode(left) * 31;
        h = MessageFormatter.combineInt(top, h, 31);
        h = MessageFormatter.combineInt(right, h, 31);
        h = MessageFormatter.combineInt(bottom, h, 31);
        return Integer.hashCode(requiredWidth) + h;
    }

    @Override
    public final String toString() {
        return "Placement(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom
                + ", requiredWidth=" + requiredWidth + ")";
    }
}
