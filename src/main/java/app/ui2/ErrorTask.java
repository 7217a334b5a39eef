package app.ui2;

import android.app.Activity;
import android.widget.Toast;

/**
 * Reports a failed background job on the UI thread. Kind 1: the Lottie action import failed; the
 * error's message (or its class name when it has none) is shown in a toast.
 */
public final class ErrorTask implements Runnable {
    public final int kind;
    public final Activity activity;
    public final Throwable error;

    public ErrorTask(int kind, Activity activity, Throwable error) {
        this.kind = kind;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // This is the only branch, so every kind shows the import error.
            default: {
                // No toast is shown once the activity is finishing.
                if (this.activity.isFinishing()) {
                    return;
                }
                Throwable t = this.error;
                // With a null error, the toast shows the prefix with an empty reason.
                String reason = t == null ? "" : (t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName());
                Toast.makeText(this.activity, "Lottie 动作导入失败：".concat(reason), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
