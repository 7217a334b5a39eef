package app.norroren.nav;

/** The call DialogContent makes after its spacer; it does nothing. */
final class BasicTextHolder {
    /**
     * Private so the class is never instantiated; only the static method is called.
     */
    private BasicTextHolder() {
    }

    static void unused() {
    }
}
