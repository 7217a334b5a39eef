package app.core;

public abstract class DefaultsProvider {
    /**
     * Always returns the same shared value h.
     */
    public static T0.l_2 defaultValue() {
        return T0.l_2.h;
    }
}
