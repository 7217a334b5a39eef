package app.ui;

// Composable callback that forwards to a target receiver; kind selects the call.
public final class ActionBinder implements kotlin.jvm.functions.Function2 {
    public final int kind;        // selects the target call
    public final ComponentStyle target;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final String name;
    public final int size;
    /**
     * Declared as kotlin.Function so that it can hold the androidx.compose.runtime.internal.ComposableLambdaImpl used for Card or the kotlin.jvm.functions.Function0 used for Tile,
     * depending on kind.
     */
    public final kotlin.Function content;
    public final int changed;
    public final int mask;

    /**
     * Kind 0 forwards to Card; the second constructor sets kind 1, which goes to Tile.
     */
    public ActionBinder(ComponentStyle target, androidx.compose.ui.Modifier modifier, boolean enabled, String name, int size, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed, int mask) {
        this.kind = 0;
        this.target = target;
        this.modifier = modifier;
        this.enabled = enabled;
        this.name = name;
        this.size = size;
        this.content = content;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Any kind other than 0 takes the Tile path and casts content to kotlin.jvm.functions.Function0.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl contentArg = (androidx.compose.runtime.internal.ComposableLambdaImpl) content;
                int maskArg = mask;
                target.Card(modifier, enabled, name, size, contentArg, composer, updatedChanged, maskArg);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                kotlin.jvm.functions.Function0 contentArg = (kotlin.jvm.functions.Function0) content;
                int maskArg = mask;
                target.Tile(name, modifier, size, enabled, contentArg, composer, updatedChanged, maskArg);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public ActionBinder(ComponentStyle target, String name, androidx.compose.ui.Modifier modifier, int size, boolean enabled, kotlin.jvm.functions.Function0 content, int changed, int mask) {
        this.kind = 1;
        this.target = target;
        this.name = name;
        this.modifier = modifier;
        this.size = size;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.mask = mask;
    }
}
