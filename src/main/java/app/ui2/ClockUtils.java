package app.ui2;

/**
 * The UI's reload clock, kept in ReloadCounter's snapshot state: refresh() and touch() advance it
 * after an edit, and tick() reads it, so a composable that reads tick() recomposes on each change.
 */
public final class ClockUtils {
    private ClockUtils() {
    }

    public static int tick() {
        return ReloadCounter.getCount();
    }

    public static void refresh() {
        ReloadCounter.increment();
    }

    public static void touch() {
        ReloadCounter.increment();
    }
}
