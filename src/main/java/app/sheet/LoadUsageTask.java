/*
 * Loads usage data through ImportDialogs with the stored context and reload flag, and turns any
 * throwable into an error string. It then hands both results to the callback on the activity's UI
 * thread. Exactly one of the two values is non-null.
 */
package app.sheet;

import kotlin.jvm.internal.Intrinsics;

import app.norroren.StringJoins;

import app.ui.DispatchAction;

import app.ui2.BackgroundTask;

import android.app.Activity;
import android.content.Context;

public final class LoadUsageTask implements Runnable {
    public final Context context;
    public final boolean forceReload;
    public final Activity activity;
    public final DispatchAction callback;

    public LoadUsageTask(Context context, boolean z, Activity activity, DispatchAction callback) {
        this.context = context;
        this.forceReload = z;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        boolean z = this.forceReload;
        String rawUsageJson;
        String errorText;
        try {
            // A null context throws here inside the try, so it becomes error text instead of
            // escaping run.
            Intrinsics.checkNotNull(context);
            rawUsageJson = ImportDialogs.loadUsage(context, ImportDialogs.openSource(context, z), z);
            errorText = null;
        } catch (Throwable th) {
            // The text is the exception's simple class name followed, when a message exists, by
            // the message with a fixed separator prefixed.
            errorText = StringJoins.withSuffix(th.getClass().getSimpleName(), th.getMessage() == null ? "" : StringJoins.withPrefix("\uff1a", th.getMessage()));
            rawUsageJson = null;
        }
        DispatchAction callback = this.callback;
        Activity activity = this.activity;
        // Deliver the result or the error text on the UI thread
        activity.runOnUiThread(new BackgroundTask(activity, callback, rawUsageJson, errorText, 4));
    }
}
