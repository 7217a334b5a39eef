/*
 * Calls the owner's optional touch callback with a value derived from the delay, then runs the
 * block on the scope.
 */
package app.coroutine

import app.compose.ActionRunner

class DelayedAction(
    private val owner: PetScreenLambda,
    private val delayMillis: Long,
    private val block: ActionRunner,
    private val scope: ActionTarget,
) {
    suspend fun run() {
        owner.onTouch?.invoke(k0.b_2(delayMillis))
        block.run(scope)
    }
}
