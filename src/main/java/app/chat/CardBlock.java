/*
 * Immutable card block for chat content with an id, an optional icon and title, a body and an
 * optional sources list, using value equality over all five fields. Only the id and body are
 * checked for null at construction, so icon, title and sources may be null throughout.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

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
        // icon, title and sources may be null, so they are compared null-safely here.
        return Intrinsics.areEqual(this.blockId, card.blockId) && Intrinsics.areEqual(this.icon, card.icon) && Intrinsics.areEqual(this.title, card.title) && Intrinsics.areEqual(this.body, card.body) && Intrinsics.areEqual(this.sources, card.sources);
    }

    @Override
    public final int hashCode() {
        // Folds the fields as ((id*31 + icon)*31 + title)*31 + body, multiplies that by 31 and
        // adds the sources hash, with each null counting as 0, so equal cards always hash alike.
        return (this.sources == null ? 0 : this.sources.hashCode()) + (((((this.blockId.hashCode() * 31) + (this.icon == null ? 0 : this.icon.hashCode())) * 31 + (this.title == null ? 0 : this.title.hashCode())) * 31) + this.body.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Labels the output Card rather than the class name.
        return "Card(blockId=" + this.blockId + ", icon=" + this.icon + ", title=" + this.title + ", body=" + this.body + ", sources=" + this.sources + ")";
    }
}
