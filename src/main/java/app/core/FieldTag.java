package app.core;

/**
 * Tag number of a proto field; also used as a descriptor property key.
 */
public final class FieldTag {
    /**
     * Stored as is; any int is accepted.
     */
    public final int tag;

    public FieldTag(int tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "FieldTag(tag=" + tag + ")";
    }
}
