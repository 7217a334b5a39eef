package actions;

import androidx.compose.material3.SheetState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Accessibility action on a bottom sheet that launches a sheet move in the given scope and reports
 * the action as handled; kind picks the move.
 */
public final class ScopeLambda implements Function0 {
    public final int kind;
    public final SheetState sheet;
    public final CoroutineScope scope;

    public ScopeLambda(int kind, SheetState sheet, CoroutineScope scope) {
        this.kind = kind;
        this.sheet = sheet;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // 29: collapse the sheet to partially expanded
                final SheetState state = this.sheet;
                // partialExpand suspends, so it is launched in the scope instead of being called
                // here. TRUE is returned at once, before the sheet has moved.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) (scope, continuation) -> state.partialExpand((kotlin.coroutines.Continuation) continuation));
                return Boolean.TRUE;
            }
        }
    }
}
