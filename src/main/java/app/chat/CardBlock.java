package app.chat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Card block; blockId and body are checked for null, but icon, title and sources are not.
 */
public final class CardBlock implements Block {
    public final String blockId;
    public final String icon;
    public final String title;
    public final String body;
    public final ArrayList sources;

    public CardBlock(String blockId, String icon, String title, String body, ArrayList sources) {
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        Intrinsics.checkNotNullParameter(body, "body");
        this.blockId = blockId;
        this.icon = icon;
        this.title = title;
        this.body = body;
        this.sources = sources;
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
        if (!(other instanceof CardBlock)) {
            return false;
        }
        CardBlock card = (CardBlock) other;
        // icon, title and sources are dereferenced directly here, so a null in any of them throws.
        return Intrinsics.areEqual(this.blockId, card.blockId) && this.icon.equals(card.icon) && this.title.equals(card.title) && Intrinsics.areEqual(this.body, card.body) && this.sources.equals(card.sources);
    }

    @Override
    public final int hashCode() {
        // Each string field is folded in with a multiplier of 31, then the sources hash is added.
        return this.sources.hashCode() + (((((this.blockId.hashCode() * 31) + this.icon.hashCode()) * 31 + this.title.hashCode()) * 31) + this.body.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "Card(blockId=" + this.blockId + ", icon=" + this.icon + ", title=" + this.title + ", body=" + this.body + ", sources=" + this.sources + ")";
    }
}
