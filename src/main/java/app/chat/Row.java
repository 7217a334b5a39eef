/*
 * Immutable value for one entry of the chat list: identity, title and preview text, a time value,
 * unread and conversation counts, an optional avatar bitmap and several boolean flags. equals
 * compares all fifteen fields and hashCode draws on the same fifteen, so a changed flag makes two
 * rows unequal. RowComparator kind 0 orders these rows by pinned.
 */
package app.chat;

import android.graphics.Bitmap;

import app.norroren.MessageFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * One entry of the chat list.
 */
public final class Row {
    public final String id;
    public final String title;
    public final String preview;
    public final long time;
    public final int unread;
    public final Bitmap avatar;       // or null
    public final boolean isPet;
    public final boolean isSelf;
    public final String dollName;
    public final String personaId;
    public final int conversationCount;
    public final boolean pinned;
    public final boolean archived;
    public final boolean muted;
    public final boolean draft;

    /**
     * Only preview is checked for null. The int argument between personaId and pinned, named text,
     * is stored as conversationCount.
     */
    public Row(String id, String title, String preview, long time, int unread, Bitmap avatar, boolean isPet, boolean isSelf, String dollName, String personaId, int text, boolean pinned, boolean archived, boolean muted, boolean draft) {
        Intrinsics.checkNotNullParameter(preview, "preview");
        this.id = id;
        this.title = title;
        this.preview = preview;
        this.time = time;
        this.unread = unread;
        this.avatar = avatar;
        this.isPet = isPet;
        this.isSelf = isSelf;
        this.dollName = dollName;
        this.personaId = personaId;
        this.conversationCount = text;
        this.pinned = pinned;
        this.archived = archived;
        this.muted = muted;
        this.draft = draft;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Row)) {
            return false;
        }
        Row row = (Row) other;
        // Intrinsics.areEqual accepts null on either side, so the nullable string and bitmap
        // fields compare without extra checks.
        return Intrinsics.areEqual(this.id, row.id)
                && Intrinsics.areEqual(this.title, row.title)
                && Intrinsics.areEqual(this.preview, row.preview)
                && this.time == row.time
                && this.unread == row.unread
                && Intrinsics.areEqual(this.avatar, row.avatar)
                && this.isPet == row.isPet
                && this.isSelf == row.isSelf
                && Intrinsics.areEqual(this.dollName, row.dollName)
                && Intrinsics.areEqual(this.personaId, row.personaId)
                && this.conversationCount == row.conversationCount
                && this.pinned == row.pinned
                && this.archived == row.archived
                && this.muted == row.muted
                && this.draft == row.draft;
    }

    @Override
    public int hashCode() {
        // Folds id, title, preview and time into the hash, multiplying by 31 at each step, partly
        // through MessageFormatter helpers.
        int combineLong = ((MessageFormatter.combineHash(MessageFormatter.combineHash(this.id.hashCode() * 31, 31, this.title), 31, this.preview)) + Long.hashCode(this.time)) * 31;
        int combineInt = MessageFormatter.combineInt(this.unread, combineLong, 31);
        Bitmap bitmap = this.avatar;
        // Continues with unread, then avatar (0 when null), isPet, isSelf, dollName, personaId and
        // conversationCount, then the trailing flags; draft is the last term and is added without
        // a multiplier.
        return Boolean.hashCode(this.draft) + ((((((MessageFormatter.combineInt(this.conversationCount, MessageFormatter.combineHash(MessageFormatter.combineHash((((((combineInt + (bitmap == null ? 0 : bitmap.hashCode())) * 31) + Boolean.hashCode(this.isPet)) * 31) + Boolean.hashCode(this.isSelf)) * 31, 31, this.dollName), 31, this.personaId), 31)) + Boolean.hashCode(this.pinned)) * 31) + Boolean.hashCode(this.archived)) * 31) + Boolean.hashCode(this.muted)) * 31;
    }

    @Override
    public String toString() {
        return "Row(id=" + this.id + ", title=" + this.title + ", preview=" + this.preview + ", time=" + this.time + ", unread=" + this.unread + ", avatar=" + this.avatar + ", isPet=" + this.isPet + ", isSelf=" + this.isSelf + ", dollName=" + this.dollName + ", personaId=" + this.personaId + ", conversationCount=" + this.conversationCount + ", pinned=" + this.pinned + ", archived=" + this.archived + ", muted=" + this.muted + ", draft=" + this.draft + ")";
    }
}
