package app.cyvora;

/**
 * The capability form of one model while it is edited: its kind (CHAT, IMAGE or EMBEDDING), the
 * input and output content types (indexed as ContentTypes.TYPES), and the vision, tool-call and
 * reasoning switches. Each edit builds a new one so the state holding it changes.
 */
public final class Persona {
    public String type = "CHAT";
    /**
     * The arrays are final but their elements are edited in place. Only index 0 starts on, for
     * both input and output.
     */
    public final boolean[] inputTypes = {true, false, false};
    public final boolean[] outputTypes = {true, false, false};
    public boolean vision;
    public boolean toolCall;
    public boolean reasoning;
    public boolean expanded;
    /** The model's base and extra capability flags, kept from the edited model (ChatModel's defaults for a new one). */
    public boolean baseCapability = true;
    public boolean extraCapability;
}
