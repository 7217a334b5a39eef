/*
 * Immutable snapshot of one conversation's list flags and unread count, with a copy helper that
 * rebuilds it from a bit mask, and value-based equals and hashCode over all four fields.
 */
package app.doll;


/**
 * 列表侧的展示状态：置顶、归档、免打扰与未读数。
 */
public final class ConversationState {
    public final boolean pinned;
    public final boolean archived;
    public final boolean muted;
    public final int unread;

    /**
     * Takes unread first, unlike the field order.
     */
    public ConversationState(int unread, boolean pinned, boolean archived, boolean muted) {
        this.pinned = pinned;
        this.archived = archived;
        this.muted = muted;
        this.unread = unread;
    }

    /** mask 中置位的参数沿用原值；未读数未置位时归零 */
    public static ConversationState copy(ConversationState state, boolean pinned, boolean archived, boolean muted, int mask) {
        // Bit 1 keeps pinned, 2 archived, 4 muted and 8 unread from the old state; e.g. mask 9
        // keeps pinned and the count, while archived and muted come from the arguments.
        boolean p = (mask & 1) != 0 ? state.pinned : pinned;
        boolean ar = (mask & 2) != 0 ? state.archived : archived;
        boolean mu = (mask & 4) != 0 ? state.muted : muted;
        int count = (mask & 8) != 0 ? state.unread : 0;
        return new ConversationState(count, p, ar, mu);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConversationState)) return false;
        ConversationState s = (ConversationState) o;
        return pinned == s.pinned && archived == s.archived && muted == s.muted && unread == s.unread;
    }

    @Override
    public final int hashCode() {
        int h = (((Boolean.hashCode(pinned) * 31) + Boolean.hashCode(archived)) * 31 + Boolean.hashCode(muted)) * 31;
        return Integer.hashCode(unread) + h;
    }

    @Override
    public final String toString() {
        return "State(pinned=" + pinned + ", archived=" + archived + ", muted=" + muted + ", unread=" + unread + ")";
    }
}
