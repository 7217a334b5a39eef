/*
 * Immutable reference fill ratio tagged with its source and a review flag, with isValid deciding
 * whether the ratio can be used, and value equality over all three fields.
 */
package app.doll;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** 基准参考占比 */
public final class Reference2 {
    /**
     * EMPTY has source NONE and fill 0, so isValid is false for it.
     */
    public static final Reference2 EMPTY = new Reference2(0.0f, ReferenceSource.NONE, false);
    public final float referenceFill;
    public final ReferenceSource source;
    public final boolean needsReview;

    public Reference2(float referenceFill, @NotNull ReferenceSource source, boolean needsReview) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.referenceFill = referenceFill;
        this.source = source;
        this.needsReview = needsReview;
    }

    public final boolean isValid() {
        // Rejects NONE, NaN and infinite fills, then accepts only 0.08 to 1.01 inclusive: 0.05
        // fails, while 1.0 and 1.01 pass.
        if (source == ReferenceSource.NONE) return false;
        if (!Float.isFinite(referenceFill)) return false;
        return referenceFill >= 0.08f && referenceFill <= 1.01f;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Reference2)) return false;
        Reference2 r = (Reference2) o;
        return Float.compare(referenceFill, r.referenceFill) == 0 && source == r.source && needsReview == r.needsReview;
    }

    @Override
    public final int hashCode() {
        int h = Float.hashCode(referenceFill) * 31;
        h = (source.hashCode() + h) * 31;
        return Boolean.hashCode(needsReview) + h;
    }

    @Override
    public final String toString() {
        return "Ref(referenceFill=" + referenceFill + ", source=" + source + ", needsReview=" + needsReview + ")";
    }
}
