/*
 * Immutable value for one chat message: role and text are required, image and think may be null,
 * and the other flags and counters are stored as given. equals compares all nine fields, hashCode
 * draws on the same nine, and toString prints each as name=value, so two items built from
 * identical arguments are interchangeable in lists and maps.
 */
package app.chat;

import app.norroren.MessageFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * One chat message as shown in the message list.
 */
public final class ChatItem {
    public final String role;
    public final String text;
    public final String image;           // or null
    public final int index;
    public final boolean isPrev;
    public final boolean isSummary;
    public final String think;           // or null
    public final long thinkMs;
    public final int cover;

    /**
     * Canonical constructor; it throws if role or text is null, while image and think pass through
     * unchecked.
     */
    public ChatItem(String role, String text, String image, int index, boolean isPrev, boolean isSummary, String think, long thinkMs, int cover) {
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(text, "text");
        this.role = role;
        this.text = text;
        this.image = image;
        this.index = index;
        this.isPrev = isPrev;
        this.isSummary = isSummary;
        this.think = think;
        this.thinkMs = thinkMs;
        this.cover = cover;
    }

    // mask bit 0x40 leaves think null, bit 0x80 leaves thinkMs 0; isSummary is false and cover 0
    public ChatItem(String role, String text, String image, int index, boolean isPrev, String think, long thinkMs, int mask) {
        // Example: mask 0xC0 sets both bits, so the item gets think null and thinkMs 0 whatever
        // was passed; mask 0 keeps both arguments, and other bits have no effect.
        this(role, text, image, index, isPrev, false, (mask & 0x40) != 0 ? null : think, (mask & 0x80) != 0 ? 0L : thinkMs, 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatItem)) {
            return false;
        }
        ChatItem chatItem = (ChatItem) other;
        return Intrinsics.areEqual(this.role, chatItem.role)
                && Intrinsics.areEqual(this.text, chatItem.text)
                && Intrinsics.areEqual(this.image, chatItem.image)
                && this.index == chatItem.index
                && this.isPrev == chatItem.isPrev
                && this.isSummary == chatItem.isSummary
                && Intrinsics.areEqual(this.think, chatItem.think)
                && this.thinkMs == chatItem.thinkMs
                && this.cover == chatItem.cover;
    }

    public int hashCode() {
        // Starts from role and folds in text through the MessageFormatter helper; a null image
        // adds 0, so a message without one still hashes.
        int combineHash = MessageFormatter.combineHash((this.role.hashCode() * 31), 31, this.text);
        String image = this.image;
        int combineInt = MessageFormatter.combineInt(this.index, (combineHash + (image == null ? 0 : image.hashCode())) * 31, 31);
        // Adds the remaining fields with a multiplier of 31 at each step; a null think adds 0, and
        // the boolean and long parts use their boxed types' hashCode.
        return Integer.hashCode(this.cover) + (((((((combineInt) + Boolean.hashCode(this.isPrev)) * 31) + Boolean.hashCode(this.isSummary)) * 31 + (this.think != null ? this.think.hashCode() : 0)) * 31) + Long.hashCode(this.thinkMs)) * 31;
    }

    public String toString() {
        return "ChatItem(role=" + this.role + ", text=" + this.text + ", image=" + this.image + ", index=" + this.index + ", isPrev=" + this.isPrev + ", isSummary=" + this.isSummary + ", think=" + this.think + ", thinkMs=" + this.thinkMs + ", cover=" + this.cover + ")";
    }
}
