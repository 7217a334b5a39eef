@file:JvmName("LazyShims")

package app.ui

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * LazyColumn(...) in R8's argument order (flags first, then the content, then the optional arguments). defaults is
 * LazyColumn's `$default` mask (bit 0 modifier, 1 state, 2 contentPadding, 3 reverseLayout, 4 verticalArrangement,
 * 5 horizontalAlignment, 6 flingBehavior, 7 userScrollEnabled, 8 overscrollEffect): a set bit leaves that argument
 * at LazyColumn's default.
 */
fun LazyColumn(
    changed: Int, defaults: Int, composer: Composer, content: (LazyListScope) -> Unit,
    horizontalAlignment: Alignment.Horizontal?, modifier: Modifier?, flingBehavior: FlingBehavior?,
    overscrollEffect: OverscrollEffect?, verticalArrangement: Arrangement.Vertical?, contentPadding: PaddingValues?,
    state: LazyListState?, reverseLayout: Boolean,
) {
    // A clear bit means the caller supplied that argument. For example, defaults 257 (bits 0 and
    // 8) leaves modifier and overscrollEffect at LazyColumn's defaults and uses every other
    // argument given.
    fun given(bit: Int): Boolean = defaults and (1 shl bit) == 0
    // A supplied but null object argument also falls back to the default, except overscrollEffect,
    // where a null is passed through. Bit 7 is never read, so userScrollEnabled always keeps
    // LazyColumn's default. The default state, fling and overscroll are created inside the body,
    // so their remember calls belong to this body's group.
    val body: @Composable () -> Unit = {
        LazyColumn(
            modifier = if (given(0) && modifier != null) modifier else Modifier,
            state = if (given(1) && state != null) state else rememberLazyListState(),
            contentPadding = if (given(2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
            reverseLayout = if (given(3)) reverseLayout else false,
            verticalArrangement = if (given(4) && verticalArrangement != null) verticalArrangement
                else if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
            horizontalAlignment = if (given(5) && horizontalAlignment != null) horizontalAlignment else Alignment.Start,
            flingBehavior = if (given(6) && flingBehavior != null) flingBehavior else ScrollableDefaults.flingBehavior(),
            overscrollEffect = if (given(8)) overscrollEffect else rememberOverscrollEffect(),
            content = content,
        )
    }
    // The Compose-compiled body is a Function2<Composer, Int, Unit>, run here with the caller's
    // composer. The changed argument the caller passed is not used.
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
}
