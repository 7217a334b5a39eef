/*
 * Runs the block on the owner between the owner's optional before and after callbacks.
 */
package app.coroutine

import app.compose.ActionRunner

class GuardedAction(
    private val owner: ActionOwner,
    private val block: ActionRunner,
) {
    suspend fun run() {
        try {
            // If before throws, after still runs and the failure is rethrown.
            owner.before?.invoke()
            block.run(owner)
        } catch (cause: Throwable) {
            // "after" also runs when the block fails
            owner.after?.invoke()
            throw cause
        }
        owner.after?.invoke()
    }
}
