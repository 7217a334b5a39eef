/*
 * Two main-thread jobs for the text input overlay, chosen by taskType. Type 0 focuses the input
 * field and asks the input method manager to show the keyboard. Any other type closes the input
 * panel: it clears the shown flag, cancels the pending dismiss task, detaches listeners, removes
 * the panel from the window manager, drops the view references and hides the speech bubble.
 */
package app.telrelix;

import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class OverlayTask implements Runnable {
    public final int taskType;
    public final ExpressionState state;

    public OverlayTask(ExpressionState expressionState, int taskType) {
        this.taskType = taskType;
        this.state = expressionState;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Focus the input field and bring up the soft keyboard.
                ExpressionState overlay = this.state;
                EditText editText = (EditText) overlay.input;
                if (editText != null) {
                    editText.requestFocus();
                    try {
                        // Failure to get or use the input method service is ignored; focus has
                        // already been requested.
                        Object systemService = ((Context) overlay.context).getSystemService("input_method");
                        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(editText, 0);
                        }
                        return;
                    } catch (Throwable e) {
                        return;
                    }
                }
                return;
            default:
                // Tear down the input panel if it is still shown.
                ExpressionState panelState = this.state;
                // The shown check makes a second run harmless, because the flag is cleared before
                // anything else.
                if (panelState.shown) {
                    panelState.shown = false;
                    ((Handler) panelState.handler).removeCallbacks((OverlayTask) panelState.dismissTask);
                    panelState.detachListeners();
                    try {
                        ((WindowManager) panelState.windowManager).removeView((LinearLayout) panelState.panel);
                    } catch (Throwable ignored) {
                    }
                    // References are cleared after removal so later code sees no input panel.
                    panelState.panel = null;
                    panelState.input = null;
                    panelState.anchor = null;
                    ((ExpressionHolder) panelState.view).controller.hideBubble();
                    return;
                }
                return;
        }
    }
}
