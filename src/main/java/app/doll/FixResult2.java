/*
 * Immutable result pairing a Reference2 with a map of fixes, a review flag and the largest
 * difference found, with value equality over all four fields.
 */
package app.doll;

import java.util.LinkedHashMap;


public final class FixResult2 {
    public final Reference2 ref;
    public final LinkedHashMap fixes;
    public final boolean needsReview;
    public final float maxDiff;

    public FixResult2(
            Reference2 ref,
            LinkedHashMap fixes,
            boolean needsReview,
            float maxDiff
    ) {
        this.ref = ref;
        this.fixes = fixes;
        this.needsReview = needsReview;
        this.maxDiff = maxDiff;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FixResult2)) return false;
        FixResult2 r = (FixResult2) o;
        // maxDiff goes through Float.compare, so two NaN values count as equal while 0.0f and
        // -0.0f do not; hashCode uses Float.hashCode to stay consistent.
        return ref.equals(r.ref) && fixes.equals(r.fixes) && needsReview == r.needsReview
                && Float.compare(maxDiff, r.maxDiff) == 0;
    }

    @Override
    public final int hashCode() {
        int h = ref.hashCode() * 31;
        h = ((fixes.hashCode() + h) * 31 + Boolean.hashCode(needsReview)) * 31;
        return Float.hashCode(maxDiff) + h;
    }

    @Override
    public final String toString() {
        return "Result(ref=" + ref + ", fixes=" + fixes + ", needsReview=" + needsReview + ", maxDiff=" + maxDiff + ")";
    }
}
