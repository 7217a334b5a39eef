package app.doll;

import android.content.Context;

/**
 * A doll together with its persona text (the "persona" preference), as the doll pages show it.
 */
public final class DollInfo {
    public final Doll doll;
    public final String persona;

    public DollInfo(Doll doll, String persona) {
        this.doll = doll;
        this.persona = persona;
    }

    /** The doll with this id and its persona text, or null when there is no such doll. */
    public static DollInfo find(Context context, String dollId) {
        Doll doll = DollStore.findDoll(context, dollId);
        if (doll == null) {
            return null;
        }
        // The persona is read with the same id and only when the doll exists.
        return new DollInfo(doll, SettingsReader.loadPersona(context, dollId));
    }
}
