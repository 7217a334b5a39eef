package app.overlay;

import app.telrelix.BubbleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback of the pet overlay; kind 12: a clip of the doll (second) finished in the view (first),
 * and unless it was the idle clip itself the view goes back to idle.
 */
public final class OverlayCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public OverlayCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object category) {
        switch (this.kind) {
            case 12:
                BubbleView view = (BubbleView) this.first;
                // A finished idle clip does not restart idle, and a clip finishing after the view
                // switched to another doll does not interrupt that doll.
                if (!"idle".equals(category) && ((String) this.second).equals(view.dollId)) {
                    view.playAction("idle");
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
