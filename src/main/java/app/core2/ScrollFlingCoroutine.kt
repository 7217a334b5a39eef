/*
 * Handles a press at the packed offset. When host is enabled and has an interaction source, it
 * runs PressInteractionCoroutine inside coroutineScope, which suspends until that work and its
 * children finish; otherwise it returns at once.
 */
package app.core2

import k0.PackedOffset
import kotlinx.coroutines.coroutineScope
import fling.PressScope

class ScrollFlingCoroutine(
    val host: PressableNode
) : suspend (PressScope, PackedOffset) -> Unit {

    override suspend fun invoke(p1: PressScope, p2: PackedOffset) {
        val pressScope = p1
        val offset = p2.packedValue
        val self = host
        if (self.enabled) {
            val source = self.interactionSource
            if (source != null) {
                coroutineScope(PressInteractionCoroutine(pressScope, offset, source, self))
            }
        }
    }
}
