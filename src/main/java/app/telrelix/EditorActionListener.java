/*
 * Forwards the IME send action or an Enter key press to the overlay's submit and consumes it;
 * every other action returns false so the default handling runs.
 */
package app.telrelix;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ExpressionState overlay;

    public EditorActionListener(ExpressionState overlay) {
        this.overlay = overlay;
    }

    // Submits on the IME "send" action (4) or the Enter key (66).
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        ExpressionState expressionState = this.overlay;
        if (actionId == 4) {
            expressionState.submit();
            return true;
        }
        if (event == null || event.getKeyCode() != 66) {
            return false;
        }
        expressionState.submit();
        return true;
    }
}
