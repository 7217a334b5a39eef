package app.ui2;

/** Sizes shared by the overlay position editor. */
public final class OverlayMetrics {
    /** Side of the round drag handle, in dp (the same 26dp handle the overlay editor draws). */
    public static final float handleSize = 26.0f;

    /**
     * This class holds constants only and is never instantiated.
     */
    private OverlayMetrics() {
    }
}
