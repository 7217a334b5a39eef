package app.expression;

/**
 * Whether the pet's expression player is playing a clip.
 */
public enum PlaybackState {
    /**
     * IDLE means no clip is playing, not the "idle" category.
     */
    IDLE,
    PLAYING
}
