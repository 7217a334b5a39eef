package app.core;

/**
 * Top-level message wrapping one log payload for encoding.
 */
public final class LogEnvelope {
    /**
     * Held as is; nothing here copies or checks the payload.
     */
    public final Object payload;

    public LogEnvelope(Object payload) {
        this.payload = payload;
    }
}
