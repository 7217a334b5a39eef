@file:JvmName("LazyGridShims")

package app.ui2

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * LazyVerticalGrid(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement,
 * flingBehavior, reverseLayout, overscrollEffect, content) with the composer and flags the emitting code passes;
 * a null state, padding, fling behaviour or overscroll effect takes LazyVerticalGrid's default.
 */
fun LazyVerticalGrid(
    columns: GridCells, modifier: Modifier, state: LazyGridState?, contentPadding: PaddingValues?,
    verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal,
    flingBehavior: FlingBehavior?, reverseLayout: Boolean, overscrollEffect: OverscrollEffect?,
    content: Function1<LazyGridScope, Unit>, composer: Composer, changed: Int,
) {
    // The defaults are read inside the composable body, so rememberLazyGridState and
    // rememberOverscrollEffect run in the caller's composition and keep their state across
    // recompositions at this call site.
    val body: @Composable () -> Unit = {
        LazyVerticalGrid(
            columns = columns,
            modifier = modifier,
            state = state ?: rememberLazyGridState(),
            contentPadding = contentPadding ?: PaddingValues(0.dp),
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
            reverseLayout = reverseLayout,
            overscrollEffect = overscrollEffect ?: rememberOverscrollEffect(),
            content = content,
        )
    }
    // The body runs with the caller's composer. The changed flag handed on is always 1, and the
    // caller's changed value is not passed.
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
}
