/*
 * Immutable prose paragraph block. When MarkdownParser.flushParagraph creates it, its text is
 * trimmed and never blank, and its blockId carries the "p-" prefix.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

/** A prose paragraph block. */
public final class Paragraph implements app.chat.Block {
    public final String blockId;
    public final String text;
    /**
     * Throws if blockId or text is null.
     */
    public Paragraph(String blockId, String text) {
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        Intrinsics.checkNotNullParameter(text, "text");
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
        if (!(other instanceof Paragraph)) {
            return false;
        }
        Paragraph paragraph = (Paragraph) other;
        return Intrinsics.areEqual(this.blockId, paragraph.blockId)
                && Intrinsics.areEqual(this.text, paragraph.text);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, with blockId weighted by 31.
        return this.text.hashCode() + (this.blockId.hashCode() * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("Paragraph(blockId=").append(this.blockId).append(", text=").append(this.text).append(")").toString();
    }
}
