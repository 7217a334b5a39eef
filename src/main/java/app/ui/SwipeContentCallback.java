/*
 * Holds the arguments for a text-input composable and, when Compose invokes it with a Composer and
 * change flags, renders that input by passing everything to the host's TextInput. All values are
 * fixed at construction and reused on every invocation.
 */
package app.ui;

public final class SwipeContentCallback implements kotlin.jvm.functions.Function2 {
    public final ComponentStyle host;
    public final String title;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final androidx.compose.ui.Modifier scope;
    public final String key;
    public final String name;
    public final boolean enabled;
    public final boolean visible;
    public final int width;
    public final int height;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl shape;
    public final int paddingStart;
    public final int paddingEnd;

    public SwipeContentCallback(ComponentStyle host, String title, kotlin.jvm.functions.Function1 onEvent, androidx.compose.ui.Modifier scope, String key, String name, boolean enabled, boolean visible, int width, int height, androidx.compose.runtime.internal.ComposableLambdaImpl shape, int paddingStart, int paddingEnd) {
        this.host = host;
        this.title = title;
        this.onEvent = onEvent;
        this.scope = scope;
        this.key = key;
        this.name = name;
        this.enabled = enabled;
        this.visible = visible;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer content = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) flagsArg).getClass();
        ComponentStyle cardStyle = this.host;
        String title = this.title;
        kotlin.jvm.functions.Function1 onEvent = this.onEvent;
        androidx.compose.ui.Modifier modifier = this.scope;
        String key = this.key;
        String questName = this.name;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        int width = this.width;
        int height = this.height;
        androidx.compose.runtime.internal.ComposableLambdaImpl handler = this.shape;
        // paddingStart, with its lowest bit forced on, goes through updateChangedFlags to become
        // TextInput's changed-flags argument, and paddingEnd is passed unchanged as the final
        // argument; the composer given to invoke is passed on as content.
        cardStyle.TextInput(title, onEvent, modifier, key, questName, enabled, visible, width, height, handler, content, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.paddingStart | 1), this.paddingEnd);
        return kotlin.Unit.INSTANCE;
    }
}
