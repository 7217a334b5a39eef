package app.telrelix;

import app.doll.Spec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Values the action renderer reads from its BubbleView. kind 0 and 2 ask for a redraw, 1 gives
 * the anchor box of the sprite, 3 asks for a new layout, 4 gives the current lean angle in
 * degrees.
 */
public final class DraftSnapshot implements Function0 {
    public final BubbleView view;
    public final int kind;

    public DraftSnapshot(BubbleView bubbleView, int kind) {
        this.view = bubbleView;
        this.kind = kind;
    }

    /** Asks again for what this snapshot supplies; the action player calls it after a restart. */
    public final void reset() {
        // The value invoke returns is dropped, so kinds 1 and 4 have no effect here.
        invoke();
    }

    @Override
    public final Object invoke() {
        BubbleView bubbleView = this.view;
        switch (this.kind) {
            case 1:
                int width = bubbleView.spriteWidth();
                int height = bubbleView.spriteHeight();
                // Width and height fill the first four slots as width, height, height, width, with
                // both scales at 1. A 120 by 80 sprite gives Spec(120, 80, 80, 120, 1, 1).
                return new Spec(width, height, height, width, 1.0f, 1.0f);
            case 3:
                bubbleView.requestLayout();
                return Unit.INSTANCE;
            case 4:
                return Float.valueOf(bubbleView.getTilt$app_release());
            // Kinds 0 and 2, and any unknown kind, only invalidate the view.
            default:
                bubbleView.invalidate();
                return Unit.INSTANCE;
        }
    }
}
