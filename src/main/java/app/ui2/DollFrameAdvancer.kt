/*
 * Advances a doll animation's frame index in Compose state on a timer while playback is on;
 * looping actions wrap around, and other actions stop at the last frame.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.doll.Action
import app.doll.DollAnimations
import kotlinx.coroutines.delay

internal suspend fun runDollFrameAdvancer(
    dollState: MutableState<Action?>,
    playingState: MutableState<Boolean>,
    framesState: MutableState<List<*>>,
    elapsedMs: MutableState<Long>,
    frameIndex: MutableState<Int>
) {
    val action = dollState.value ?: return
    if (!playingState.value || framesState.value.size < 2) return
    val intervalMs = DollAnimations.frameDelayMs(action.fps)
    elapsedMs.value = 0L
    delay(intervalMs)
    while (playingState.value) {
        elapsedMs.value = elapsedMs.value + intervalMs
        // Each tick adds exactly one interval, so steps is 1 and the leftover returns to 0; for
        // example, index 4 of 5 frames becomes 0 when looping, and otherwise stays at 4 and
        // playback stops.
        val steps = (elapsedMs.value / intervalMs).toInt()
        if (steps > 0) {
            elapsedMs.value = elapsedMs.value - steps * intervalMs
            val next = frameIndex.value + steps
            frameIndex.value = when {
                next < framesState.value.size -> next
                action.loop -> next % framesState.value.size
                else -> framesState.value.size - 1
            }
            if (!action.loop && frameIndex.value >= framesState.value.size - 1) { playingState.value = false; break }
        }
        delay(intervalMs)
    }
}
