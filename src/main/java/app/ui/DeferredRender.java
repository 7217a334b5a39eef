package app.ui;

/**
 * Re-invokes ComponentStyle.LabeledTextField with its captured arguments, so the call can be
 * recomposed on its own.
 */
public final class DeferredRender implements kotlin.jvm.functions.Function2 {
    public final ComponentStyle target;
    public final String name;
    public final String title;
    public final int width;
    public final int height;
    public final int style;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function2 content;
    public final int changed;
    public final int extraFlags;

    public DeferredRender(ComponentStyle target, String name, String title,
                          int width, int height, int style, androidx.compose.ui.Modifier modifier,
                          kotlin.jvm.functions.Function2 content, int changed, int extraFlags) {
        this.target = target;
        this.name = name;
        this.title = title;
        this.width = width;
        this.height = height;
        this.style = style;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object tk) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) tk).getClass();
        // Sets bit 0 of changed before re-deriving the flags, and passes extraFlags through
        // unchanged as the default mask.
        int q = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String n = this.name;
        kotlin.jvm.functions.Function2 cb = this.content;
        int flags = this.extraFlags;
        target.LabeledTextField(n, title, width, height, style, modifier, cb, c, q, flags);
        return kotlin.Unit.INSTANCE;
    }
}
