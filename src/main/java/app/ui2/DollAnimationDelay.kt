package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Waits for one pass through all frames, then moves the phase from 1 to 2.
internal suspend fun runDollAnimationDelay(
    frames: List<*>?,
    running: MutableState<Boolean>,
    phase: MutableState<Int>
) {
    // Only acts while running in phase 1; any other phase or a paused state leaves the phase
    // unchanged.
    if (running.value && phase.value == 1) {
        val total = frames?.size ?: 0
        if (total > 0) {
            val fpsVal = 12
            // 1000 / 12 is 83 ms, above the 60 ms floor, so with 10 frames one pass takes 830 ms.
            val frameDelay = maxOf(60L, 1000L / maxOf(1, fpsVal))
            val onceMs = frameDelay * total
            delay(onceMs)
            phase.value = 2
        }
    }
}
