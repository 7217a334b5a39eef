/*
 * Waits for the press timeout from the view settings found at host, then calls host's
 * onPressTimeout if one is set. Cancelling during the delay skips the call.
 */
package app.core2

import E0.NodeLocals
import F0.Locals
import F0.ViewSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollSettleCoroutine(
    val host: PressableNode
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val self = host
        val timeout = (NodeLocals.currentValue(self, Locals.viewSettings) as ViewSettings).pressTimeout()
        delay(timeout)
        self.onPressTimeout?.invoke()
    }
}
