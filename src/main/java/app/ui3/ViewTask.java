package app.ui3;

import android.view.View;

/**
 * End of a page cross-fade on the page that faded out. Kind 0 is the fade's end action: the page
 * is hidden (GONE) and its alpha put back to 1 for the next time it is shown. Kind 1 is the backstop
 * posted after the fade should have ended: it does the same, but only when the page is still fully
 * faded, so a page that was faded back in meanwhile is left alone.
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
            case 0:
                this.view.setVisibility(View.GONE);
                this.view.setAlpha(1.0f);
                return;
            default:
                if (this.view.getAlpha() == 0.0f) {
                    this.view.setVisibility(View.GONE);
                    this.view.setAlpha(1.0f);
                }
                return;
        }
    }
}
