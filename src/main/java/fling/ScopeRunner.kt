/*
 * Waits for the job to complete, then calls awaitIdle on the recompose block, in that order.
 */
package fling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ScopeRunner(
    private val scopeSource: Job,
    private val recompose: RecomposeBlock,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(ctx: CoroutineScope) {
        scopeSource.join()
        recompose.awaitIdle()
    }
}
