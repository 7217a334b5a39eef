/*
 * Immutable value holding a reasoning text and its duration in milliseconds, compared and hashed
 * over both.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class ThinkingBlock {
    public final String reasoning;
    public final long costMs;

    public ThinkingBlock(String reasoning, long costMs) {
        // The reasoning text must be non-null, so hashCode can use it directly; an empty string is
        // allowed here.
        Intrinsics.checkNotNullParameter(reasoning, "reasoning");
        this.reasoning = reasoning;
        this.costMs = costMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThinkingBlock)) {
            return false;
        }
        ThinkingBlock block = (ThinkingBlock) other;
        if (!Intrinsics.areEqual(this.reasoning, block.reasoning)) {
            return false;
        }
        return this.costMs == block.costMs;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.reasoning.hashCode();
        // Long.hashCode folds the high and low 32 bits of costMs together, and the reasoning hash
        // times 31 is added to that.
        return Long.hashCode(this.costMs) + iHashCode * 31;
    }

    @Override
    public final String toString() {
        // Labels the output ThinkingBox rather than the class name.
        return "ThinkingBox(reasoning=" + this.reasoning + ", costMs=" + this.costMs + ")";
    }
}
