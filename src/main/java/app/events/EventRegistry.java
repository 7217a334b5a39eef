package app.events;

import E.f_2;

import j.H_2;

/**
 * Holds a primary and a secondary {@link H_2}.
 */
public final class EventRegistry {

    public final H_2 primary = new H_2();
    public final H_2 secondary = new H_2();

    /**
     * Adds {@link f_2#b} to {@link #primary}.
     */
    public final void register() {
        f_2 events = f_2.b;

        primary.a(events);
    }
}
