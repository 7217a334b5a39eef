package app.core;

/**
 * Tag number of a proto field, stored as a descriptor property value.
 */
public final class CodeValue {
    /**
     * Set once; any int is stored and none is range-checked.
     */
    public final int tag;

    public CodeValue(int tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "CodeValue(tag=" + tag + ")";
    }
}
