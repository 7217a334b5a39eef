/*
 * Runs body with source as its receiver while holding the mutex of the MutationLock holder. Before
 * waiting for that mutex, it claims holder with an entry built from owner and the caller's Job. A
 * scope without a Job makes `!!` throw.
 */
package app.core2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class CacheSyncCoroutine<MutationReceiver>(
    val owner: MutationPriority,
    val holder: MutationLock,
    val body: suspend MutationReceiver.() -> Any?,
    val source: MutationReceiver
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val entry = MutationEntry(owner, scope.coroutineContext[Job]!!)
        MutationLock.claim(holder, entry)
        return holder.mutex.withLock {
            try {
                // The value body returns is what withLock, and so invoke, returns once the lock is
                // released.
                body(source)
            } finally {
                // release the slot only if no newer entry replaced it
                holder.current.compareAndSet(entry, null)
            }
        }
    }
}
