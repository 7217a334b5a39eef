/*
 * Records the current bottom inset on the bubble controller so the speech bubble can stay above
 * the keyboard. The inset is applied right away only while the bubble is shown; otherwise it is
 * kept for when it appears.
 */
package app.telrelix;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final ExpressionState overlay;

    public InsetsListener(ExpressionState overlay) {
        this.overlay = overlay;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
        // Keyboard height on API 30+, the system window bottom inset before that.
        int bottomInset = Build.VERSION.SDK_INT >= 30 ? windowInsets.getInsets(WindowInsets.Type.ime()).bottom : windowInsets.getSystemWindowInsetBottom();
        ExpressionState expressionState = this.overlay;
        // Negative insets are clamped to 0.
        int max = Math.max(0, bottomInset);
        BubbleController bubbleController = ((ExpressionHolder) expressionState.view).controller;
        bubbleController.insetBottom = max;
        if (bubbleController.shown) {
            bubbleController.setBottomInset(max);
        }
        // The insets are returned unchanged so child views still receive them.
        return windowInsets;
    }
}
