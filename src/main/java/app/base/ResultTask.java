package app.base;

import android.app.Activity;

import kotlin.jvm.functions.Function3;

/**
 * Hands the outcome of reading a picked file (error, image path, text; at most one non-null) to its
 * handler on the UI thread (kind 5), then closes the pick activity.
 */
public final class ResultTask implements Runnable {
    public final Function3 handler;
    public final String error;
    public final String imagePath;
    public final String text;
    public final Activity activity;
    public final int kind;

    public ResultTask(Function3 handler, String error, String imagePath, String text, Activity activity, int kind) {
        this.handler = handler;
        this.error = error;
        this.imagePath = imagePath;
        this.text = text;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Every kind runs this. The handler is called before finish(), so it runs while the
            // pick activity is still open.
            default:
                this.handler.invoke(this.error, this.imagePath, this.text);
                this.activity.finish();
                return;
        }
    }
}
