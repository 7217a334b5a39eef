package app.callbacks

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The letter bar's click: scrolls the doll list to the first row of the tapped initial, whose list position
 * letterIndex holds (kind 8 is the caller's id; a letter with no position does nothing).
 */
class ScrollToLetter(
    private val letterIndex: Map<*, *>,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(letter: Any?) {
        // A letter that is missing from the map, or mapped to a non-Int, returns without
        // scrolling.
        val position = letterIndex[letter] as? Int ?: return
        // scrollToItem suspends, so it runs in a launched coroutine; it jumps there without
        // animating.
        scope.launch { listState.scrollToItem(position) }
    }
}
