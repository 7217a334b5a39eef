/*
 * One Function2 whose behaviour depends on kind, and each kind wraps the stored content composable
 * differently. Kind 0 places a remembered kind-1 instance inside NorrorenTheme.applyTheme, so the
 * content runs within the theme. Kinds 1, 2, 4 and 5 invoke the content directly, passing 6 for
 * kind 2 and 0 for the others. Kind 3 hands content to applyTheme directly. Kind 6 provides the
 * default text style, and any other kind disables text selection around the content. The second
 * constructor ignores its middle int.
 */
package app.ui;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenSwitchLambda implements Function2 {
    /**
     * Fixed per instance. Any value outside 0 to 6 falls to the selection-disabling branch.
     */
    public final int kind;
    public final Function2 content;

    public ScreenSwitchLambda(int kind, Function2 content) {
        this.kind = kind;
        this.content = content;
    }

    public ScreenSwitchLambda(Function2 content, int unused, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        switch (kind) {
            case 0:
                // Skipping is allowed only when the flags have 2 set and 1 clear. For example, 2
                // skips, while 3 or 0 run the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // rememberComposableLambda keeps the kind-1 wrapper under the given key, so
                    // applyTheme receives the same content lambda on each recomposition.
                    NorrorenTheme.applyTheme(ComposableLambdaKt.rememberComposableLambda(-903248250, true, new ScreenSwitchLambda(1, content), composer, 0), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    content.invoke(composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                // Kinds 3, 6 and the default never check for skipping. They ignore the incoming
                // flags and pass fixed values through updateChangedFlags.
                NorrorenTheme.applyTheme(content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 4:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                TextKt.ProvideTextStyle(TextStyle.Companion.getDefault(), content, composer, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            default:
                SelectionContainerKt.DisableSelection(content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
