// Cases of app.ui2.GestureHandler that R8 merged from Navigation 3's internals (mode 1, the switch's default, and its constructor: NavDisplay's own recompose-restart lambda, which calls NavDisplay (ListScreen.content) again with its back stack, alignment, decorators, transition specs and scene strategy (ListConfig); a library not on the classpath); nothing in the app constructs this mode. Moved out unchanged; not compiled.
package app.ui2.merged;

import kotlin.collections.EmptyList;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.core.ListScreen;
import app.norroren.ListConfig;
import ui.ContentAlignment;

abstract class GestureHandler {
    /**
     * Each argument is stored in a field whose name does not match its type. mode1 casts the
     * fields back in this same order, so the two must stay in step.
     */
    public GestureHandler(List list,
                          Modifier modifier,
                          ContentAlignment alignment,
                          Function0 function0,
                          List list2,
                          List list3,
                          EmptyList emptyList,
                          Function1 function1,
                          Function1 function12,
                          Function2 function2,
                          ListConfig listConfig,
                          int flags) {
        // This constructor always sets mode 1, the only mode whose body is shown.
        this.mode = 1;
        this.dragX = list;
        this.dragY = modifier;
        this.lockedFlag = alignment;
        this.horizontalLocked = function0;
        this.verticalLocked = list2;
        this.sizeState = list3;
        this.activity = emptyList;
        this.label = function1;
        this.flipState = function12;
        this.offsetState = function2;
        this.animationState = listConfig;
    }

    Object mode1(Object obj, Object obj2) {
        switch (this.mode) {
            default:
                // The restart body calls ListScreen.content again with exactly the arguments
                // captured at construction, so a recomposition redraws from that captured back
                // stack.
                Composer composer = (Composer) obj;
                // The fixed flags value is passed on unchanged to ListScreen.content.
                int changedFlags = ComposeUtils.updateChangedFlags(100663345);
                ListScreen.content((List) this.dragX,
                        (Modifier) this.dragY,
                        (ContentAlignment) this.lockedFlag,
                        (Function0) this.horizontalLocked,
                        (List) this.verticalLocked,
                        (List) this.sizeState,
                        (EmptyList) this.activity,
                        (Function1) this.label,
                        (Function1) this.flipState,
                        (Function2) this.offsetState,
                        (ListConfig) this.animationState,
                        composer,
                        changedFlags);
                // Returns Unit whether ListScreen.content skipped its body or ran it.
                return Unit.INSTANCE;
        }
    }
}
