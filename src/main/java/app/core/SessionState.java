package app.core;

/**
 * Mutable holder pairing a SessionData with a nullable Boolean flag; both fields start as null.
 */
public final class SessionState {
    public SessionData session;
    public Boolean enabled;
}
