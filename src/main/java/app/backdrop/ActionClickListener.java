package app.backdrop;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener of the plain View buttons. Kind 2 runs the button's action on each click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;
    public final int kind;

    public ActionClickListener(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every kind runs the action, once per click, with no debouncing.
        switch (this.kind) {
            default:
                this.action.invoke();
                return;
        }
    }
}
