package app.backdrop;

import android.view.View;
import android.view.ViewGroup;

/**
 * End action of a view animation. Kind 0 removes the faded view (the theme-restore scrim) from its
 * parent once the fade has finished.
 */
public final class EventType implements Runnable {
    public final int kind;
    public final View view;
    public final ViewGroup parent;

    public EventType(int kind, View view, ViewGroup parent) {
        this.kind = kind;
        this.view = view;
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Every kind removes the view. parent must be non-null and is not checked.
        switch (this.kind) {
            default:
                this.parent.removeView(this.view);
                return;
        }
    }
}
