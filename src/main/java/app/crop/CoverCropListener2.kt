/*
 * Sets a crop dimension on a CoverCropActivity from each layout change of the watched view, then
 * calls applyCropSize. Kind 0 sets cropHeight from the space below the view's top. Any other kind
 * sets cropWidth from the view's bottom.
 */
package app.crop

import app.backdrop.AnimConstants
import android.view.View
import com.norroren.app.CoverCropActivity

class CoverCropListener2(
    val activity: CoverCropActivity,
    val kind: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val target = activity
        when (kind) {
            0 -> {
                val parent = view.parent as View
                // Example: a parent 1200 high and a top of 900 give 300, and a top past the
                // parent's height gives 0.
                val topOverflow = maxOf(0, parent.height - top)
                target.cropHeight = topOverflow + AnimConstants.dp(target, 10f)
                target.applyCropSize()
            }
            else -> {
                target.cropWidth = bottom + AnimConstants.dp(target, 10f)
                target.applyCropSize()
            }
        }
    }
}
