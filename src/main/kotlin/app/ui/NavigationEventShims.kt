package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The pieces of navigationevent-compose's rememberNavigationEventDispatcherOwner that R8 inlined into the nav host
// (app.ui.ScreenBinder kind 5); the library keeps its own lambdas and owner class package-private.

/** The LaunchedEffect block: enables the host's dispatcher. */
class DispatcherEnableEffect(private val dispatcher: NavigationEventDispatcher, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * This block never suspends. It returns Unit, not a suspension marker, so the coroutine
     * completes on its first step and the completion argument is not needed.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // The dispatcher is enabled only once this effect runs, which is after the host's
        // composition is applied.
        dispatcher.isEnabled = true
        return Unit
    }
}

/** The DisposableEffect block: disposes the dispatcher when the host leaves the composition. */
class DispatcherDisposer(private val dispatcher: NavigationEventDispatcher, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * Every invoke returns a new result bound to the same dispatcher. The kind argument is not
     * read.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        // This runs when the effect leaves the composition, so the dispatcher is disposed together
        // with the host.
        override fun dispose() = dispatcher.dispose()
    }
}

/** The owner that LocalNavigationEventDispatcherOwner provides to the host's pages. */
class DispatcherOwner(override val navigationEventDispatcher: NavigationEventDispatcher) : NavigationEventDispatcherOwner
