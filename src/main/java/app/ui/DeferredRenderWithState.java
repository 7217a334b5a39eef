package app.ui;

/**
 * Re-invokes ComponentStyle.Avatar with the captured arguments for recomposition.
 */
public final class DeferredRenderWithState implements kotlin.jvm.functions.Function2 {
    public final ComponentStyle target;
    public final int alpha;
    public final float elevation;
    public final long color;
    public final androidx.compose.ui.Modifier shape;
    public final String text;
    public final String hint;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int extraFlags;

    public DeferredRenderWithState(ComponentStyle target, int alpha, float elevation,
                                   long color, androidx.compose.ui.Modifier shape, String text,
                                   String hint, kotlin.jvm.functions.Function0 onClick, int changed, int extraFlags) {
        this.target = target;
        this.alpha = alpha;
        this.elevation = elevation;
        this.color = color;
        this.shape = shape;
        this.text = text;
        this.hint = hint;
        this.onClick = onClick;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object tk) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) tk).getClass();
        // Sets bit 0 of changed before re-deriving the flags; extraFlags is passed through
        // unchanged as the default mask.
        int q = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        kotlin.jvm.functions.Function0 cb = this.onClick;
        int flags = this.extraFlags;
        target.Avatar(alpha, elevation, color, shape, text, hint, cb, c, q, flags);
        return kotlin.Unit.INSTANCE;
    }
}
