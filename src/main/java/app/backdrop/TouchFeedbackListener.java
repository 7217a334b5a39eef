package app.backdrop;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按压反馈：按下时缩小并变淡，抬起或取消时恢复；kind 1 只变淡不缩放。不消费触摸事件。
 */
public final class TouchFeedbackListener implements View.OnTouchListener {
    public final int kind;

    public TouchFeedbackListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Press animates for 80 ms and release for 120 ms. Other actions, such as moves, keep the
        // pressed look.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (this.kind == 1) {
                    view.animate().alpha(0.6f).setDuration(80L).start();
                } else {
                    view.animate().scaleX(0.96f).scaleY(0.96f).alpha(0.85f).setDuration(80L).start();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Restores scale as well as alpha for both kinds.
                view.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(120L).setInterpolator(AnimConstants.FAST_OUT_SLOW_IN).start();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so click and long-press handling still run.
        return false;
    }
}
