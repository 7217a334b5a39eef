package app.crop

import app.backdrop.AnimConstants
import android.view.View
import com.norroren.app.BackgroundCropActivity

/**
 * The kind selects the action. 0 places the top inset below this view, 1 places the bottom inset
 * above it, and any other value runs target as a Runnable.
 */
class BackgroundCropListener2(
    val target: Any,
    val kind: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                val activity = target as BackgroundCropActivity
                activity.topInset = bottom + AnimConstants.dp(activity, 10f)
                activity.updateCropArea()
            }
            1 -> {
                val activity = target as BackgroundCropActivity
                val parent = view.parent as View
                // This is the distance from the view's top to the parent's bottom. It is clamped
                // at zero so a view laid out past the parent never gives a negative inset.
                val topOverflow = maxOf(0, parent.height - top)
                activity.bottomInset = topOverflow + AnimConstants.dp(activity, 10f)
                activity.updateCropArea()
            }
            else -> (target as Runnable).run()
        }
    }
}
