package app.norroren;

/**
 * Range checks of an offset mapping's results (the checks Compose's validating offset mapping
 * makes): a mapped offset must lie within the other text's length.
 */
public final class PriorityItem {
    private PriorityItem() {
    }

    /** originalToTransformed(offset) gave transformed; it must be in [0, transformedLength]. */
    public static void validateTransformed(int transformed, int transformedLength, int offset) {
        // Both ends are inclusive. An offset equal to the length is valid, since the cursor may
        // sit after the last character.
        if (transformed < 0 || transformed > transformedLength) {
            throw new IllegalStateException("OffsetMapping.originalToTransformed returned invalid mapping: " + offset
                    + " -> " + transformed + " is not in range of transformed text [0, " + transformedLength + "]");
        }
    }

    /** transformedToOriginal(offset) gave original; it must be in [0, originalLength]. */
    public static void validateOriginal(int original, int originalLength, int offset) {
        // The range is inclusive here too, checked against the original text's length instead of
        // the transformed one.
        if (original < 0 || original > originalLength) {
            throw new IllegalStateException("OffsetMapping.transformedToOriginal returned invalid mapping: " + offset
                    + " -> " + original + " is not in range of original text [0, " + originalLength + "]");
        }
    }
}
