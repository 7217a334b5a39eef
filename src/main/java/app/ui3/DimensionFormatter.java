/*
 * Shared snapshot integer, initially 0; changing it makes ProfileHeader reload its cached
 * preferences.
 */
package app.ui3;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public abstract class DimensionFormatter {
    public static final MutableState value = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
}
