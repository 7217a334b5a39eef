/*
 * Immutable separator block identified only by its id; two dividers are equal exactly when their
 * ids are equal, and the hash is the id's hash.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class DividerBlock implements Block {
    public final String blockId;

    public DividerBlock(String blockId) {
        // Rejecting a null id here is what lets hashCode call blockId.hashCode() without a check.
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        this.blockId = blockId;
    }

    @Override
    public final String getBlockId() {
        return this.blockId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DividerBlock)) {
            return false;
        }
        DividerBlock divider = (DividerBlock) other;
        return Intrinsics.areEqual(this.blockId, divider.blockId);
    }

    @Override
    public final int hashCode() {
        return this.blockId.hashCode();
    }

    @Override
    public final String toString() {
        return "Divider(blockId=" + this.blockId + ")";
    }
}
