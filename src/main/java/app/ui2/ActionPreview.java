package app.ui2;

import android.os.SystemClock;

/** Playback clock of the action preview: reset() restarts it from the first frame when another action is chosen. */
public final class ActionPreview {
    /** Uptime in ms at which the preview's first frame was shown; 0 before any reset. */
    public static volatile long startedAt;

    private ActionPreview() {
    }

    public static void reset() {
        // uptimeMillis ignores wall-clock changes, so elapsed time since startedAt never jumps
        // backwards.
        startedAt = SystemClock.uptimeMillis();
    }
}
