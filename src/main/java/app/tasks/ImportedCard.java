package app.tasks;

import app.doll.Persona;

/**
 * A character card read from a file: its name, the persona text, the parsed Persona and a label
 * of the format it came from (e.g. "酒馆 v2").
 */
public final class ImportedCard {
    public final String name;
    public final String persona;
    public final Persona payload;
    public final String source;

    /**
     * All values are stored as given. payload holds the parsed Persona, and persona holds the
     * persona text.
     */
    public ImportedCard(String name, String persona, Persona payload, String source) {
        this.name = name;
        this.persona = persona;
        this.payload = payload;
        this.source = source;
    }
}
