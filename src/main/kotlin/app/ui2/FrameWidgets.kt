@file:JvmName("FrameWidgets")

package app.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.core.BitmapLoader
import app.ui.DhColors
import app.ui.NorrorenTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext

// The action page's frame widgets (ActionEditorDialog.FRAME_WIDGETS); Java calls them with the composer and flags the Compose compiler adds.

/** Guide lines over the action preview: the vertical and horizontal centre lines, faint, in the given colour. */
@Composable
fun previewGuide(color: Long) {
    Canvas(Modifier.fillMaxSize()) {
        // Both guides use the given colour at 30% alpha.
        val line = Color(color.toULong()).copy(alpha = 0.3f)
        // The lines are 1dp wide, so their pixel width follows the density.
        drawLine(line, Offset(size.width / 2, 0f), Offset(size.width / 2, size.height), 1.dp.toPx())
        drawLine(line, Offset(0f, size.height / 2), Offset(size.width, size.height / 2), 1.dp.toPx())
    }
}

/** The screen-edge line of an edge action's preview: ratio is the hidden share, so the line stands at (1 - ratio) of the width. */
@Composable
fun cropLine(ratio: Float, color: Long, onChange: Function1<Float, Unit>?) {
    Canvas(Modifier.fillMaxSize()) {
        // ratio is clamped so the line stays inside the canvas. For example, ratio 0.25 on a 400
        // px canvas puts it at x = 300.
        val x = size.width * (1f - ratio.coerceIn(0f, 1f))
        drawLine(Color(color.toULong()), Offset(x, 0f), Offset(x, size.height), 2.dp.toPx())
    }
}

/** One frame of the frame strip: the picture (loaded off the main thread), its number, an accent border when selected; a tap selects it. */
@Composable
fun frameThumbnail(path: String, index: Int, selected: Boolean, onClick: Function0<Unit>) {
    val colors = NorrorenTheme.dhColorsLocal.current as DhColors
    // The state is keyed on path, so a new path starts over at null and shows only the number
    // until its picture loads.
    val bitmap = remember(path) { mutableStateOf<ImageBitmap?>(null) }
    // Keyed on path, so a change of path cancels the earlier load before its result can be
    // written.
    LaunchedEffect(path) {
        // The decode runs on the IO dispatcher. The write back to the state happens after
        // withContext returns.
        bitmap.value = withContext(Dispatchers.IO) { ThumbnailLoadTask(path, null).invokeSuspend(Unit) as ImageBitmap? }
    }
    val shape = RoundedCornerShape(8.dp)
    // The padding comes before size, so the 6dp gap lies outside the 56dp tile. The border is
    // drawn on top of the clipped content.
    Box(
        Modifier.padding(end = 6.dp).size(56.dp).clip(shape)
            .border(if (selected) 2.dp else 1.dp, Color((if (selected) colors.accent else colors.line).toULong()), shape)
            .clickable { onClick.invoke() },
    ) {
        // Crop fills the square tile and cuts off whatever overflows.
        bitmap.value?.let { Image(it, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
        // The number shown is 1-based.
        Text("${index + 1}", Modifier.align(Alignment.BottomEnd).padding(4.dp), color = Color((colors.subtitle).toULong()), fontSize = 10.sp)
    }
}

/**
 * The import page's placement preview inside its BoxWithConstraints: the frames play in a loop (12 per second), their box
 * is half the preview height times sizePercent / 100, and it stands at the centre moved by the stored offset (a share of
 * the preview size) plus the drag in progress (pixels).
 */
@Composable
fun offsetPreview(scope: BoxWithConstraintsScope, frames: List<*>?, sizePercent: Int, offsetX: Float, offsetY: Float,
                  dragX: MutableState<*>, dragY: MutableState<*>, lineColor: Long) {
    // The guide is emitted first, so the frames are drawn over it.
    previewGuide(lineColor)
    // Keyed on frames, so a new list reloads every frame. A null list gives no frames. Files that
    // fail to decode are dropped, so the list can be shorter than frames.
    val bitmaps = produceState(emptyList<ImageBitmap>(), frames) {
        value = withContext(Dispatchers.IO) {
            frames.orEmpty().mapNotNull { BitmapLoader.decodeSampledBitmap(256, 256, it as String)?.asImageBitmap() }
        }
    }.value
    // The index is remembered per bitmaps list and restarts at 0, so it is always within range of
    // the list it indexes.
    val index = remember(bitmaps) { mutableIntStateOf(0) }
    LaunchedEffect(bitmaps) {
        // A single frame never animates. The loop is cancelled when bitmaps changes.
        while (bitmaps.size > 1) {
            // Integer division gives an 83 ms delay, which is a little over 12 frames per second.
            delay(1000L / 12)
            index.intValue = (index.intValue + 1) % bitmaps.size
        }
    }
    // With nothing decoded, only the guide lines show.
    val bitmap = bitmaps.getOrNull(index.intValue) ?: return
    // The constraints are in pixels. The offset lambda uses these pixel values directly.
    val width = scope.constraints.maxWidth
    val height = scope.constraints.maxHeight
    // For example, a height of 800 px with sizePercent 50 gives 200 px, which is 100dp at density
    // 2.
    val side = with(LocalDensity.current) { (height * 0.5f * sizePercent / 100f).toDp() }
    with(scope) {
        Image(bitmap, null, Modifier.align(Alignment.Center)
            .offset {
                // This is read at placement, so drag updates move the image without recomposing.
                // For example, offsetX 0.1 on a width of 1000 px with a dragX of 25 shifts it 125
                // px right. Both drag states must hold Numbers.
                IntOffset((offsetX * width + (dragX.value as Number).toFloat()).roundToInt(),
                    (offsetY * height + (dragY.value as Number).toFloat()).roundToInt())
            }
            .size(side), contentScale = ContentScale.Fit)
    }
}
