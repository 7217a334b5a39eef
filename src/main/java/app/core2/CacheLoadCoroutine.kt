/*
 * Runs body while holding the mutex of the MutationLock owner. It first claims owner with an entry
 * built from holder and the caller's Job, so the scope must carry a Job or `!!` throws.
 */
package app.core2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class CacheLoadCoroutine(
    val holder: MutationPriority,
    val owner: MutationLock,
    val body: suspend () -> Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val entry = MutationEntry(holder, scope.coroutineContext[Job]!!)
        MutationLock.claim(owner, entry)
        return owner.mutex.withLock {
            try {
                body()
            } finally {
                // release the slot only if no newer entry replaced it
                owner.current.compareAndSet(entry, null)
            }
        }
    }
}
