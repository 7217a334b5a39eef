package app.core;

/**
 * Tag number of a proto field, stored as a descriptor property value.
 */
public final class FieldTagValue {
    /**
     * Stored as is; any int is accepted.
     */
    public final int tag;

    public FieldTagValue(int tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "FieldTagValue(tag=" + tag + ")";
    }
}
