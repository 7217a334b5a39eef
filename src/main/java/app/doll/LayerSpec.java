package app.doll;

/**
 * One layer of a doll's look: its type ("image", "anim", "spritesheet", ...), the file path and
 * whether it is shown.
 */
public final class LayerSpec {
    public final boolean enabled;
    public final String type;
    public final String path;

    /**
     * Stored as given, with no checks; type and path may be null.
     */
    public LayerSpec(boolean enabled, String type, String path) {
        this.enabled = enabled;
        this.type = type;
        this.path = path;
    }
}
