package app.ui2

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.doll.DollAnimations
import app.doll.SettingsReader
import com.norroren.app.MainActivity
import kotlin.math.roundToInt

/** onSizeChanged of the action page preview (kind 0): records the measured width and height (px) in the two states. */
class PreviewSizeRecorder(
    val width: MutableState<Any?>,
    val height: MutableState<Any?>,
    val kind: Int,
) : Function1<IntSize, Unit> {
    /**
     * Stored as boxed Floats because PreviewOffsetPlacement casts these same states back to Float.
     */
    override fun invoke(size: IntSize) {
        width.value = size.width.toFloat()
        height.value = size.height.toFloat()
    }
}

/** offset { } of the preview frame image (kind 0): the stored offset, a share of the preview size, in pixels. */
class PreviewOffsetPlacement(
    val offsetX: Float,
    val offsetY: Float,
    val width: MutableState<Any?>,
    val height: MutableState<Any?>,
    val kind: Int,
) : Function1<Density, IntOffset> {
    /**
     * Both states must already hold a Float, because the cast fails on null. For example, offsetX
     * 0.1 on a 300px-wide preview places the image 30px right.
     */
    override fun invoke(density: Density): IntOffset =
        IntOffset((offsetX * (width.value as Float)).roundToInt(), (offsetY * (height.value as Float)).roundToInt())
}

/**
 * Horizontal drags on the action page preview (vertical ones scroll the page): for an edge action
 * they move the crop line (the hidden share, stored as the variant's edge inset), otherwise they
 * move the frame offset sideways; the value is stored when the drag ends and the matching
 * revision is bumped so the page reads it again.
 */
class PreviewDragHandler(
    val cropRatio: Float,
    val edgeAction: Boolean,
    val activity: MainActivity,
    val actionId: String,
    val variantState: MutableState<Any?>,
    val cropRevisionState: MutableState<Any?>,
    val offsetRevisionState: MutableState<Any?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // moved is reset at each drag start, so each stored value reflects one drag and not a
        // running total.
        var moved = 0f
        detectHorizontalDragGestures(
            onDragStart = { moved = 0f },
            onDragEnd = {
                val share = moved / maxOf(1, size.width)
                if (edgeAction) {
                    // share is the drag as a fraction of the handler's width, and maxOf keeps a
                    // zero width from dividing by zero. Dragging 60px right on a 300px preview
                    // gives 0.2, so a crop ratio of 0.5 is stored as 0.3.
                    DollAnimations.setEdgeInset(activity, actionId, variantState.value as String?, cropRatio - share)
                    // The bump is what makes the page read the new inset; without it the preview
                    // keeps the old crop.
                    cropRevisionState.value = (cropRevisionState.value as Number).toInt() + 1
                } else {
                    // The offset is loaded fresh at drag end, so y is kept as stored and only x
                    // moves by the share.
                    val offset = SettingsReader.loadFrameOffset(activity, actionId)
                    SettingsReader.saveFrameOffset(activity, actionId, offset[0] + share, offset[1])
                    offsetRevisionState.value = (offsetRevisionState.value as Number).toInt() + 1
                }
            },
        ) { change, dragAmount ->
            change.consume()
            // Consuming each change keeps the parent from acting on the same horizontal movement.
            moved += dragAmount
        }
    }
}
