/*
 * Standalone snapshot state for a selected tab, starting at 0 and separate from MenuTabs' state.
 */
package app.ui3;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public abstract class TabStateHolder {
    public static final MutableState selectedTabState = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
}
