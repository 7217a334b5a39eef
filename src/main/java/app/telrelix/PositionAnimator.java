/*
 * Animation listener that moves the bubble window in a straight line from a start point to an end
 * point. onUpdate interpolates by the progress fraction, and onEnd places it exactly on the end
 * point. Both skip the move when the controller has no layout params.
 */
package app.telrelix;

import app.anim.AnimationListener;

public final class PositionAnimator implements AnimationListener {
    public final BubbleController controller;
    public final float endX;
    public final float endY;
    public final float startX;
    public final float startY;

    public PositionAnimator(BubbleController bubbleController, float startX, float endX, float startY, float endY) {
        this.controller = bubbleController;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override // app.anim.AnimationListener
    public final void onUpdate(float progress) {
        BubbleController bubbleController = this.controller;
        if (bubbleController.layoutParams != null) {
            // Start and end are truncated to int before interpolating, so fractions are dropped.
            // For example, start 10.7, end 20.9 and progress 0.5 give round(15.0) = 15.
            int startX = (int) this.startX;
            int startY = (int) this.startY;
            bubbleController.moveTo(Math.round((((int) this.endX - startX) * progress) + startX), Math.round((((int) this.endY - startY) * progress) + startY));
        }
    }

    @Override // app.anim.AnimationListener
    public final void onEnd() {
        BubbleController bubbleController = this.controller;
        if (bubbleController.layoutParams != null) {
            // The end is rounded rather than truncated here. The final position can therefore
            // differ by a pixel from the last onUpdate value, for example 21 versus 20 for 20.9.
            bubbleController.moveTo(Math.round(this.endX), Math.round(this.endY));
        }
    }
}
