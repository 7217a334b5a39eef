package app.ui3;

import app.ui2.DrawOps;
import kotlin.jvm.functions.Function1;

/**
 * The settings panel's offset block: the panel, panelWidthPx wide, slides in from the left edge with
 * ProfileScreen.dragProgress (0 hidden, 1 fully shown).
 */
public final class OffsetModifier implements Function1 {
    public final float panelWidthPx;

    public OffsetModifier(float panelWidthPx) {
        this.panelWidthPx = panelWidthPx;
    }

    @Override
    public final Object invoke(Object density) {
        float progress = ((Number) ProfileScreen.dragProgress.getValue()).floatValue();
        // Example: progress 0.5 with an 800 px panel gives x = -400, half off-screen, and progress
        // 1 gives 0. y is always 0.
        int x = Math.round((progress - 1.0f) * this.panelWidthPx);
        // IntOffset packs x in the high 32 bits and y in the low 32 bits.
        return DrawOps.intOffset(((long) x) << 32);
    }
}
