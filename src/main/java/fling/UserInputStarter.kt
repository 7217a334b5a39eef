/*
 * Starts a scroll on the DecaySpec marked as user input, with the FlingSettle as its handler.
 */
package fling

import kotlinx.coroutines.CoroutineScope
import model.InputSource

class UserInputStarter(
    private val state: DecaySpec,
    private val settle: FlingSettle,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(ctx: CoroutineScope) {
        state.scroll(InputSource.UserInput, settle)
    }
}
