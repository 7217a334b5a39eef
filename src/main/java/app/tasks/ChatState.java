package app.tasks;

import android.app.Activity;
import android.view.ViewGroup;

import auth.TokenPage;

import kotlin.jvm.functions.Function1;

/**
 * Callback posted to the main thread; kind 5 tells an update-check callback that no check ran, by
 * handing it no result; kind 15 opens the token usage page over ChatActivity (its "page" extra is "token_stat").
 */
public final class ChatState implements Runnable {
    public final Object target;
    public final int kind;

    public ChatState(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 15: {
                Activity activity = (Activity) this.target;
                // Layout params -1 by -1 make the page fill the activity's content area.
                activity.addContentView(TokenPage.show(activity), new ViewGroup.LayoutParams(-1, -1));
                return;
            }
            default:
                ((Function1) this.target).invoke(null);
                return;
        }
    }
}
