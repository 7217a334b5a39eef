/*
 * Hides the keyboard whenever a touch starts on the attached view, then returns false so the
 * view's own touch handling still runs.
 */
package app.telrelix;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    public final ExpressionState overlay;

    public TouchListener(ExpressionState overlay) {
        this.overlay = overlay;
    }

    // Hides the keyboard on ACTION_DOWN (0) without consuming the touch.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.overlay.dismissKeyboard();
        }
        return false;
    }
}
