/*
 * Immutable markdown heading block, created by MarkdownParser.parseBlocks with an id built from
 * the "h-" prefix; equality and hashing use both blockId and text.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

/** A markdown heading block ("### " line). */
public final class Heading implements app.chat.Block {
    public final String blockId;
    public final String text;
    /**
     * Only blockId is checked for null; text is stored as given.
     */
    public Heading(String blockId, String text) {
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        this.blockId = blockId;
        this.text = text;
    }

    @Override
    public String getBlockId() {
        return this.blockId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Heading)) {
            return false;
        }
        Heading heading = (Heading) other;
        return Intrinsics.areEqual(this.blockId, heading.blockId)
                && Intrinsics.areEqual(this.text, heading.text);
    }

    @Override
    public int hashCode() {
        // Combines blockId and text with multiplier 31, matching the two fields equals compares.
        return this.text.hashCode() + (this.blockId.hashCode() * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("Heading(blockId=").append(this.blockId).append(", text=").append(this.text).append(")").toString();
    }
}
