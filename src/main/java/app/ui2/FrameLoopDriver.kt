/*
 * Starts or pauses the animation engine from the running flag and, while it runs, feeds it the
 * uptime clock about every 16 ms.
 */
package app.ui2

import android.os.SystemClock
import anim.engine.AnimationEngine
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun runFrameLoopDriver(
    frameSink: AnimationEngine?,
    runningState: MutableState<Boolean>
) {
    if (runningState.value) frameSink?.start() else frameSink?.pause()
    while (runningState.value && frameSink != null) {
        frameSink.update(SystemClock.uptimeMillis())
        delay(16L)
    }
}
