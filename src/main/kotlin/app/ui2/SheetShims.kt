@file:JvmName("SheetShims")

package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled, shape, containerColor,
 * contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content) with the composer and
 * flags the emitting code passes (Dp as a float, Color as its packed long). A null modifier, shape, insets or
 * properties, and a sheetMaxWidth of 0, take ModalBottomSheet's defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun ModalBottomSheet(
    onDismissRequest: Function0<Unit>, modifier: Modifier?, sheetState: SheetState, sheetMaxWidth: Float,
    sheetGesturesEnabled: Boolean, shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float,
    scrimColor: Long, dragHandle: Function2<Composer, Int, Any?>?, contentWindowInsets: Function2<Composer, Int, WindowInsets>?,
    properties: ModalBottomSheetProperties?, content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int,
) {
    // BottomSheetDefaults.ExpandedShape and windowInsets are read from composition, so every
    // default is resolved inside this body. Any sheetMaxWidth that is not above 0, negatives
    // included, takes SheetMaxWidth. toULong keeps all 64 bits of each packed colour.
    val body: @Composable () -> Unit = {
        @Suppress("UNCHECKED_CAST")
        ModalBottomSheet(
            onDismissRequest = { onDismissRequest.invoke() },
            modifier = modifier ?: Modifier,
            sheetState = sheetState,
            sheetMaxWidth = if (sheetMaxWidth > 0f) sheetMaxWidth.dp else BottomSheetDefaults.SheetMaxWidth,
            sheetGesturesEnabled = sheetGesturesEnabled,
            shape = shape ?: BottomSheetDefaults.ExpandedShape,
            containerColor = Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong()),
            tonalElevation = tonalElevation.dp,
            scrimColor = Color(scrimColor.toULong()),
            dragHandle = dragHandle as (@Composable () -> Unit)?,
            contentWindowInsets = (contentWindowInsets as (@Composable () -> WindowInsets)?) ?: { BottomSheetDefaults.windowInsets },
            properties = properties ?: ModalBottomSheetProperties(),
            content = { content.invoke(this, androidx.compose.runtime.currentComposer, 0) },
        )
    }
    // The changed flag handed on is always 1. The content lambda gets the current composer and 0,
    // not the caller's flags.
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
}
