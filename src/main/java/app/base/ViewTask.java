package app.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * Runs once the restored content view has been laid out: kind 7 clears the animation state left on
 * its children again (a running animation cancelled, visible children back to full alpha and no
 * translation), since the layout pass may have started new ones.
 */
public final class ViewTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // view must be a ViewGroup; any other view throws ClassCastException.
                ViewGroup group = (ViewGroup) this.view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    // Every child has its animation cancelled, but GONE children keep their alpha
                    // and translation.
                    child.animate().cancel();
                    if (child.getVisibility() != View.GONE) {
                        child.setAlpha(1.0f);
                        child.setTranslationX(0.0f);
                        child.setTranslationY(0.0f);
                    }
                }
                return;
            }
        }
    }
}
