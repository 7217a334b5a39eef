package app.ui;

/**
 * Re-invokes ComponentStyle.IconGlyph with the captured arguments for recomposition.
 */
public final class DeferredRenderSimple implements kotlin.jvm.functions.Function2 {
    public final ComponentStyle target;
    public final int size;
    public final float weight;
    public final long color;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int mask;

    public DeferredRenderSimple(ComponentStyle target, int size, float weight,
                                long color, androidx.compose.ui.Modifier modifier, int changed, int mask) {
        this.target = target;
        this.size = size;
        this.weight = weight;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object tk) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) tk).getClass();
        // Sets bit 0 of changed; mask is forwarded as the default-argument mask.
        int q = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        androidx.compose.ui.Modifier m = this.modifier;
        int msk = this.mask;
        target.IconGlyph(size, weight, color, m, c, q, msk);
        return kotlin.Unit.INSTANCE;
    }
}
