// Stand-in for Android Compose's androidx.compose.ui.platform.ComposeView (androidx.compose.ui:ui-android), absent from the Compose desktop build:
// a FrameLayout that runs its content in an ImageComposeScene sized to the view, hands touches on, and draws the rendered image.
package androidx.compose.ui.platform

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Dispatchers

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var content: (@Composable () -> Unit)? = null
    private var scene: ImageComposeScene? = null

    init {
        setWillNotDraw(false)
        isClickable = true
    }

    /** Sets the Compose UI content for this view. */
    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        scene?.setContent(wrapped(content))
        invalidate()
    }

    /** Disposes the composition held by this view. */
    fun disposeComposition() {
        scene?.close()
        scene = null
    }

    val hasComposition: Boolean
        get() = scene != null

    private fun wrapped(content: @Composable () -> Unit): @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalContext provides context,
            LocalView provides this,
            LocalConfiguration provides resources.configuration,
        ) {
            content()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scene?.close()
        scene = null
        val c = content
        if (w > 0 && h > 0 && c != null) {
            val metrics = resources.displayMetrics
            scene = ImageComposeScene(
                w, h,
                Density(metrics.density, resources.configuration.fontScale),
                Dispatchers.Main,
                wrapped(c),
            )
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val s = scene ?: return
        val image = s.render(System.nanoTime())
        val bitmap = image.toComposeImageBitmap().asAndroidBitmap()
        image.close()
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        if (s.hasInvalidations()) postInvalidateOnAnimation()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val s = scene ?: return super.onTouchEvent(event)
        val type = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> PointerEventType.Press
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> PointerEventType.Release
            MotionEvent.ACTION_MOVE -> PointerEventType.Move
            else -> return super.onTouchEvent(event)
        }
        s.sendPointerEvent(type, Offset(event.x, event.y))
        invalidate()
        return true
    }
}
