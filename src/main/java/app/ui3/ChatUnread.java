package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Total unread count over the chat list rows, shown as the chat tab's badge.
 */
public final class ChatUnread {
    /**
     * Starts at 0. Structural equality means writing the same count again does not recompose
     * readers.
     */
    public static final MutableState<Integer> count = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    private ChatUnread() {
    }
}
