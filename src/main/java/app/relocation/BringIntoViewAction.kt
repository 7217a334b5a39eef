package app.relocation

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope
import app.core.U_2

class BringIntoViewAction(
    val parentNode: BringIntoViewResponderNode,
    val request: () -> Rect?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // parentNode and the bounds provider go to U_2.a unchanged.
        U_2.a(parentNode, request)
    }
}
