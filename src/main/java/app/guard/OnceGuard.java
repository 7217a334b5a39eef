package app.guard;

/**
 * A one-shot flag shared by a card's callbacks: the first run sets done, so a second tap (or a
 * re-entrant call) does nothing.
 */
public final class OnceGuard {
    /**
     * Starts false, and nothing here resets it, so each guard works once.
     */
    public boolean done;

    public OnceGuard() {
    }
}
