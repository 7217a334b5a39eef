package app.ui3;

import android.app.Activity;

import app.provider.ProviderNavigation;

import kotlin.jvm.functions.Function0;

/**
 * Posted to the UI thread after providers or models changed. Kind 0 follows a model's enable
 * switch, kind 1 the closing of an import dialog; both redraw the open provider page, if any.
 */
public final class StateRefreshTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public StateRefreshTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            // Both kinds take the same path; kind only tells the posting callers apart.
            default:
                Function0 refresh = ProviderNavigation.refreshAction;
                // A null refreshAction means nothing to redraw, and a finishing activity skips the
                // redraw.
                if (refresh != null && !this.activity.isFinishing()) {
                    refresh.invoke();
                }
                return;
        }
    }
}
