package app.render;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback of the pet renderer; kind 5: the rendered content changed, so the host view is redrawn.
 */
public final class RenderCallback implements Function0 {
    public final Object target;
    public final int kind;

    public RenderCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds other than 5 do nothing. For kind 5, target must be a View, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            // postInvalidateOnAnimation may be called off the UI thread; the redraw waits for the
            // next animation frame.
            case 5:
                ((View) this.target).postInvalidateOnAnimation();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
