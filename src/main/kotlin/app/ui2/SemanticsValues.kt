@file:JvmName("SemanticsValues")

package app.ui2

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role

// Java-callable semantics setters for value-class values (LiveRegionMode, Role).

/** liveRegion = LiveRegionMode.Assertive. */
fun assertiveLiveRegion(receiver: SemanticsPropertyReceiver) {
    // Assertive asks accessibility services to announce changes at once, interrupting current
    // speech.
    receiver.liveRegion = LiveRegionMode.Assertive
}

/** role = Role.Image. */
fun imageRole(receiver: SemanticsPropertyReceiver) {
    // Screen readers announce the node as an image.
    receiver.role = Role.Image
}
