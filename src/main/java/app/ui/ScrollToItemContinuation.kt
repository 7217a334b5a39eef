/*
 * Scrolls a ScrollState so that the cached entry for targetIndex is centred within the span given
 * by itemCountState, unless the entry already fits inside it.
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope

class ScrollToItemContinuation(private val targetIndex: Int, private val itemCache: SnapshotStateMap<Int, Pair<Float, Int>>, private val scrollState: ScrollState, private val itemCountState: MutableState<Int>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (targetIndex < 0 || itemCountState.value <= 0) return
        // An index missing from the cache causes no scroll.
        val entry = itemCache.get(targetIndex) ?: return
        val center = entry.first
        val height = entry.second
        val viewportStart = scrollState.value.toFloat()
        if (center - viewportStart >= 0f && center - viewportStart + height <= itemCountState.value) return  // already visible
        // With center 500, height 100, itemCountState 400 and scroll 0, the entry does not fit
        // because 500+100 > 400. The target is 500 - (400-100)/2 = 350, which is then clamped to
        // 0..maxValue.
        val targetOffset = (center - (itemCountState.value - height) / 2f).toInt()
        scrollState.animateScrollTo(targetOffset.coerceIn(0, scrollState.maxValue))
    }
}
