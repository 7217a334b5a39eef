package app.doll;

/**
 * The when-branch table over ImportError2: branch n (1-based) belongs to the n-th constant, so
 * callers switch on {@code $EnumSwitchMapping$0[error.ordinal()]}.
 */
public final class ImportErrorMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        ImportError2[] values = ImportError2.values();
        int[] mapping = new int[values.length];
        for (ImportError2 error : values) {
            mapping[error.ordinal()] = error.ordinal() + 1;
        }
        $EnumSwitchMapping$0 = mapping;
        errorOrdinals = mapping;
    }

    /** The same table, under the name ImportTask reads. */
    public static final int[] errorOrdinals;

    private ImportErrorMapping() {
    }
}
