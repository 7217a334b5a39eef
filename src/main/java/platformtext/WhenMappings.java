package platformtext;

import android.text.Layout;

/**
 * Switch map over android.text.Layout.Alignment: ALIGN_CENTER maps to 1, every other alignment to 0.
 */
public final class WhenMappings {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        // Sized by values().length so every ordinal is in range; alignments not set here keep
        // Java's default 0.
        int[] mapping = new int[Layout.Alignment.values().length];
        mapping[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        $SwitchMap$android$text$Layout$Alignment = mapping;
    }

    private WhenMappings() {
    }
}
