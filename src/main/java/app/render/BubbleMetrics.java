package app.render;

import app.telrelix.BubbleView;

/** The sizes of a BubbleView's sprite that a pose transform needs, and whether it is drawn mirrored. */
public final class BubbleMetrics {
    /**
     * flipped is only carried along; no method here reads it.
     */
    public final boolean flipped;
    public final BubbleView view;

    /**
     * Nothing is cached. Every getter asks the view again, so the values follow the view's current
     * sprite.
     */
    public BubbleMetrics(boolean flipped, BubbleView view) {
        this.flipped = flipped;
        this.view = view;
    }

    public final float dp(float value) {
        return this.view.dp(value);
    }

    public final float width() {
        return this.view.spriteWidth();
    }

    public final float height() {
        return this.view.spriteHeight();
    }

    public final float anchorX() {
        return this.view.anchorX();
    }

    public final float anchorY() {
        return this.view.anchorY();
    }
}
