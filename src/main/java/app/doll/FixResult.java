/*
 * Immutable pair of a float and a boolean flag, compared by value. equals uses Float.compare
 * rather than ==, so NaN equals NaN and 0.0f differs from -0.0f. hashCode uses Float.hashCode,
 * which follows the same bit-level equality, so equal objects get equal hashes.
 */
package app.doll;

public final class FixResult {
    public final float fixValue;
    public final boolean needsReview;

    public FixResult(float fixValue, boolean needsReview) {
        this.fixValue = fixValue;
        this.needsReview = needsReview;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixResult)) {
            return false;
        }
        FixResult fixResult = (FixResult) obj;
        return Float.compare(this.fixValue, fixResult.fixValue) == 0 && this.needsReview == fixResult.needsReview;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.fixValue) * 31) + Boolean.hashCode(this.needsReview);
    }

    @Override
    public final String toString() {
        return "Fix(fix=" + this.fixValue + ", needsReview=" + this.needsReview + ")";
    }
}
