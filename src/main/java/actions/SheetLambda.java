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
public final class SheetLambda implements Function0 {
    public final SheetState sheet;
    public final CoroutineScope scope;
    public final SheetState target;
    public final int kind;

    public SheetLambda(SheetState sheet, CoroutineScope scope, SheetState target, int kind) {
        this.sheet = sheet;
        this.scope = scope;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind takes this single branch.
        switch (this.kind) {
            default: {
                // 12: expand the sheet
                final SheetState state = this.target;
                // expand suspends, so it runs in a launched coroutine on the target state. TRUE is
                // returned immediately, before the expansion has finished or even started.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) (scope, continuation) -> state.expand((kotlin.coroutines.Continuation) continuation));
                return Boolean.TRUE;
            }
        }
    }
}
