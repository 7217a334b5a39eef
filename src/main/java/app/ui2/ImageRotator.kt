/*
 * Suspend lambda object that resets a frame index to 0 and then, when there is more than one
 * frame, advances it cyclically every 83 ms until its coroutine is cancelled.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ImageRotator(
    private val frameCount: Int,
    private val index: MutableState<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    index.value = 0
    if (frameCount <= 1) return
    while (true) {
        val mspf = maxOf(40L, 1000L / maxOf(1, 12))
        delay(mspf)
        index.value = (index.value + 1) % frameCount
    }
}
}
