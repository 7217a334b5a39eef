package app.norroren;

import collections.DefaultFlag;
import core.Unit;
import functions.Function1;
import functions.Function2;
import modifiers.Modifier;
import runtime.Composer;
import runtime.ComposerUpdater;
import uitext.BoundsOffset;
import uitext.TextStyleSpec;

/**
 * Restart lambda that re-invokes basic text with the arguments captured at the first call.
 */
public final class ComposeRenderLambda implements Function2 {
    public final BoundsOffset text;
    public final Modifier modifier;
    public final TextStyleSpec style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean enabled;
    public final int maxLines;
    public final int minLines;
    public final DefaultFlag items;
    public final int changed;
    public final int changed1;

    public ComposeRenderLambda(BoundsOffset text, Modifier mod, TextStyleSpec style, Function1 onTextLayout, int overflow, boolean enabled, int maxLines, int minLines, DefaultFlag items, int changed, int changed1) {
        this.text = text;
        this.modifier = mod;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.items = items;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object E, Object op) {
        Composer composer = (Composer) E;
        // Bit 1 is forced on the first changed value before updateChangedFlags, so the re-invoked
        // call is treated differently from the original; changed1 is passed through unaltered.
        int changed = ComposerUpdater.updateChangedFlags(this.changed | 1);
        int c = ComposerUpdater.updateChangedFlags(this.changed1);
        int minLines = this.minLines;
        DefaultFlag items = this.items;
        RenderHelpers.basicText(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.enabled, this.maxLines, minLines, items, composer, changed, c);
        return Unit.INSTANCE;
    }
}
