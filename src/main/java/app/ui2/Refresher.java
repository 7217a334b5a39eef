/*
 * On apply(), either raises a Long counter held in a Compose state by one (kind 0), so readers of
 * that state recompose, or invalidates a BubbleView so it redraws.
 */
package app.ui2;

import app.telrelix.BubbleView;

import androidx.compose.runtime.MutableState;

public final class Refresher {
    public final int kind;

    public final Object target;

    public Refresher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void apply() {
        switch (this.kind) {
            case 0:
                MutableState state = (MutableState)this.target;
                // The stored value must be a Number. For example, 4 is read and 5 is written back
                // as a Long.
                long value = ((Number)state.getValue()).longValue() + 1L;
                state.setValue(value);
                return;
            default:
                ((BubbleView)this.target).invalidate();
                return;
        }
    }
}
