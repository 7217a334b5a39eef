/*
 * Immutable wrapper carrying one BubbleController reference.
 */
package app.telrelix;

public final class ControllerHolder {
    public final BubbleController controller;

    public ControllerHolder(BubbleController bubbleController) {
        this.controller = bubbleController;
    }
}
