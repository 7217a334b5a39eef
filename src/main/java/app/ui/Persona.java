package app.ui;

/** A persona as the pickers list it: only its name is read (ActionTask kind 1 hands it on). */
public final class Persona {
    /**
     * Nothing here sets it; it stays null until a caller assigns it.
     */
    public String name;
}
