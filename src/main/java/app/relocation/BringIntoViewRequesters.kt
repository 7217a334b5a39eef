package app.relocation

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.relocation.bringIntoView

class BringIntoViewRequesters {
    val requesters = mutableVectorOf<BringIntoViewRequesterNode>()

    /**
     * Asks each registered requester node, one after another, to bring [r] into view.
     */
    suspend fun bringIntoView(r: Rect) {
        // Requesters are asked in list order, each only after the previous call has returned.
        requesters.forEach {
            it.bringIntoView { r }
        }
    }
}
