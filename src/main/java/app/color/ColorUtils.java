package app.color;

/**
 * When (elapsedRealtime) the Shizuku state, permission and service were last checked; the Shizuku
 * listeners set them to 0 so the next refresh checks afresh.
 */
public final class ColorUtils {
    /**
     * Compare these only with elapsedRealtime values, never wall-clock time.
     */
    public static long stateCheckedAt;
    public static long permissionCheckedAt;
    public static long serviceCheckedAt;

    private ColorUtils() {
    }
}
