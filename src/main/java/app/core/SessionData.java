package app.core;

/**
 * Session data held by SessionState.
 */
public final class SessionData {
}
