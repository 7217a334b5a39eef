package app.overlay;

import app.telrelix.BubbleController;

/**
 * Callback of the pet overlay; kind 9: the action viewport of the controller's view changed, so its
 * window is resized to what the view now needs.
 */
public final class ViewportCallback implements Runnable {
    public final Object target;
    public final int kind;

    public ViewportCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 9 touches target; any other kind returns at once, whatever target holds.
        switch (this.kind) {
            case 9:
                ((BubbleController) this.target).refreshLayout();
                return;
            default:
                return;
        }
    }
}
