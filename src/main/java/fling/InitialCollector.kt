/*
 * Runs a DeltaReader on the controller's delta channel in a new coroutineScope, returning its
 * result once it and its children finish.
 */
package fling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import wheel.FlingController

class InitialCollector(
    private val controller: FlingController,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(ctx: CoroutineScope): Any? {
        return coroutineScope(DeltaReader(controller.deltas))
    }
}
