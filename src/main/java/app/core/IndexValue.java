package app.core;

/**
 * Tag number of a proto field, stored as a descriptor property value.
 */
public final class IndexValue {
    /**
     * FieldDescriptors reads this only when it is stored under the EventType key.
     */
    public final int tag;

    public IndexValue(int tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "IndexValue(tag=" + tag + ")";
    }
}
