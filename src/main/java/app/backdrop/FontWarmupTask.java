package app.backdrop;

import android.content.Context;

/**
 * 后台预热界面字体。Kind 0 marks the warmup as started and creates the regular and bold typefaces,
 * so the first screen finds them in ThemeTypefaces' cache.
 */
public final class FontWarmupTask implements Runnable {
    public final Context context;
    public final int kind;

    public FontWarmupTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                // The flag is set before the typefaces are created, so it is already true while
                // creation is still running.
                ThemeTypefaces.warmupStarted = true;
                ThemeTypefaces.regular(this.context);
                // bold is derived from regular, which is created on the line above.
                ThemeTypefaces.bold(this.context);
                return;
        }
    }
}
