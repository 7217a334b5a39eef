/*
 * Adjusts a bubble view's frame loop from screen broadcasts. Any action other than screen-on
 * reposts the frame task at one-second spacing. Screen-on after an off reposts it after 16 ms, and
 * any screen-on resumes animation.
 */
package app.telrelix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.telrelix.PetFrameTask;

public final class ScreenReceiver extends BroadcastReceiver {
    public final BubbleView view;

    public ScreenReceiver(BubbleView bubbleView) {
        this.view = bubbleView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        BubbleView bubbleView = this.view;
        // Idle time is reset for every broadcast that carries an action.
        bubbleView.idleSince = 0L;
        boolean equals = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
        PetFrameTask deferredTask = bubbleView.frameTask;
        if (!equals) {
            // Screen went off: slow the frame loop down.
            if (bubbleView.screenOff) {
                // Repeated off broadcasts return here, so the task is not posted again.
                return;
            }
            bubbleView.screenOff = true;
            bubbleView.needsRedraw = true;
            bubbleView.idleSince = 0L;
            bubbleView.removeCallbacks(deferredTask);
            bubbleView.postDelayed(deferredTask, 1000L);
            return;
        }
        if (bubbleView.screenOff) {
            bubbleView.screenOff = false;
            // The frame clock restarts from now, so time spent with the screen off is not counted.
            bubbleView.frameStartTime = SystemClock.uptimeMillis();
            bubbleView.needsRedraw = true;
            bubbleView.removeCallbacks(deferredTask);
            bubbleView.postDelayed(deferredTask, 16L);
            bubbleView.invalidate();
        }
        if (!bubbleView.getAnimating$app_release()) {
            bubbleView.startAnimation();
        }
        bubbleView.invalidate();
    }
}
