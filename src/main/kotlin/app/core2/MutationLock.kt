package app.core2

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/**
 * Priority of a mutation: a new mutation interrupts a running one of the same or lower priority.
 */
enum class MutationPriority {
    Default,
    UserInput,
    PreventUserInput,
}

/**
 * A running mutation: its priority and the job that runs it.
 */
class MutationEntry(val priority: MutationPriority, val job: Job) {
    /**
     * Uses >=, so a new mutation of the same priority replaces the running one. Only a strictly
     * higher running priority makes claim throw.
     */
    fun canInterrupt(other: MutationEntry): Boolean = priority >= other.priority

    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}

/**
 * Lets one mutation run at a time; the current slot holds the running mutation's entry.
 */
class MutationLock {
    val current = AtomicReference<MutationEntry?>(null)
    val mutex = Mutex()

    companion object {
        /**
         * Takes the slot for entry, cancelling the mutation it replaces; throws CancellationException
         * when the running mutation has a higher priority.
         */
        @JvmStatic
        fun claim(lock: MutationLock, entry: MutationEntry) {
            // Retries when another claimer changed the slot between get and compareAndSet.
            while (true) {
                val old = lock.current.get()
                if (old == null || entry.canInterrupt(old)) {
                    if (lock.current.compareAndSet(old, entry)) {
                        // The old mutation is cancelled only after the swap succeeds, so a claimer
                        // that loses the race never cancels a mutation that stays in the slot.
                        old?.cancel()
                        return
                    }
                } else {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
        }
    }
}
