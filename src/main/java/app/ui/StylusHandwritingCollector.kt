package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class StylusHandwritingCollector(private val onScroll: ((Int) -> Unit)?, private val scrollState: ScrollState, private val handlerState: MutableState<((Int) -> Unit)?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The callback is only checked here; each emission reads the latest one from handlerState.
        if (onScroll != null) {
            // Scroll values are collected for as long as the calling scope lives, and each
            // emission goes to the handler in handlerState.
            snapshotFlow(ScrollValueReader(scrollState, 0)).collect(HandwritingEventHandler(handlerState, 0))
        }
    }
}
