/*
 * Choreographer callback that keeps a dragged bubble in step with the display. Each frame it moves
 * the window to the controller's latest drag position and appends a timestamped TouchSample to the
 * controller's queue. That queue is what TouchDragListener reads on release to compute a throw. It
 * reposts itself for as long as dragging stays true.
 */
package app.telrelix;

import android.os.SystemClock;
import android.view.Choreographer;

import kotlin.collections.ArrayDeque;

public final class FrameDragCallback implements Choreographer.FrameCallback {
    public final BubbleController controller;

    public FrameDragCallback(BubbleController bubbleController) {
        this.controller = bubbleController;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        BubbleController bubbleController = this.controller;
        if (!bubbleController.dragging) {
            // Clearing the flag lets the next drag post a fresh callback. TouchDragListener posts
            // only when the flag is false.
            bubbleController.dragFramePosted = false;
            return;
        }
        // The position was written by the touch handler. Moving again per frame keeps the window
        // updated even between touch events.
        bubbleController.moveTo(Math.round(bubbleController.posX), Math.round(bubbleController.posY));
        long uptimeMillis = SystemClock.uptimeMillis();
        // Samples use SystemClock.uptimeMillis, the same clock TouchDragListener uses for its 150
        // ms cutoff on release.
        TouchSample sample = new TouchSample(bubbleController.posX, bubbleController.posY, uptimeMillis);
        ArrayDeque<TouchSample> sampleQueue = bubbleController.samples;
        sampleQueue.addLast(sample);
        // Keep only the samples of the last 300 ms
        long cutoff = uptimeMillis - 300;
        while (!sampleQueue.isEmpty() && ((TouchSample) sampleQueue.first()).time < cutoff) {
            sampleQueue.removeFirst();
        }
        // Rechecked after the work above, so a drag that ended mid-frame stops the loop and clears
        // the posted flag.
        if (bubbleController.dragging) {
            Choreographer.getInstance().postFrameCallback(this);
        } else {
            bubbleController.dragFramePosted = false;
        }
    }
}
