// Stand-in for Android Compose ui's MotionDurationScaleImpl (the window recomposer's animation duration scale, fed
// from the system animator scale), which the desktop ui does not have.
package androidx.compose.ui.platform

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.MotionDurationScale

class MotionDurationScaleImpl : MotionDurationScale {
    override var scaleFactor by mutableFloatStateOf(1f)
}
