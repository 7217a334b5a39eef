/*
 * Five source kinds, each with a lowercase string value, and a shared NorrorenImporter constant.
 */
package app.doll;

public enum ReferenceSource {
    IDLE("idle"),
    MEDIAN("median"),
    MANUAL("manual"),
    LEGACY("legacy"),
    NONE("none");

    public final String value;

    ReferenceSource(String value) {
        this.value = value;
    }

    public static final app.doll.NorrorenImporter LOOKUP = new app.doll.NorrorenImporter();
}
