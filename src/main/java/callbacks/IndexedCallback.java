package callbacks;

import android.os.Handler;
import android.os.Looper;

import app.data.TaskExecutor;

/**
 * Executors of the frame loader: kind 15 runs the task in place, kind 16 posts it to the main
 * thread.
 */
public final class IndexedCallback implements TaskExecutor {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 16:
                new Handler(Looper.getMainLooper()).post(command);
                return;
            default:
                command.run();
                return;
        }
    }
}
