// Stands in for androidx.compose.ui.contentcapture.AndroidContentCaptureManager (Android Compose ui, absent from the Compose desktop build):
// only the map of the current semantics nodes by id, read from the composition's semantics owner.
package androidx.compose.ui.contentcapture;

import androidx.collection.IntObjectMap;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsOwnerKt;

public final class AndroidContentCaptureManager {
    private final SemanticsOwner semanticsOwner;

    public AndroidContentCaptureManager(SemanticsOwner semanticsOwner) {
        this.semanticsOwner = semanticsOwner;
    }

    /** The uncovered semantics nodes of the composition, keyed by semantics node id. */
    public IntObjectMap getCurrentSemanticsNodes() {
        return SemanticsOwnerKt.getAllUncoveredSemanticsNodesToIntObjectMap(semanticsOwner, -1, node -> Boolean.TRUE);
    }
}
