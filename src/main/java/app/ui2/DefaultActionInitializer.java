/*
 * Fills in a default action choice once, through a Kotlin coroutine lambda. invoke gets a fresh
 * instance from create and runs invokeSuspend to the end, because the body never suspends. The
 * body writes the shared selection state only if that state is still null and the action list has
 * at least one entry.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.doll.Action;

import java.util.List;

public final class DefaultActionInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List actions;
    public final MutableState selectedNameState;

    public DefaultActionInitializer(List list, MutableState state,
            Continuation continuation) {
        // The 2 is the lambda's arity, matching the two arguments invoke receives: the scope and
        // the continuation.
        super(2, continuation);
        this.actions = list;
        this.selectedNameState = state;
    }

    @Override
    public final Object invoke(Object obj, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) obj;
        DefaultActionInitializer initializer = (DefaultActionInitializer) create(scope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance carrying the same captured list and state, bound to
        // the new continuation.
        return new DefaultActionInitializer(this.actions, this.selectedNameState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, so the selection is never
        // written after an error.
        ResultKt.throwOnFailure(obj);
        MutableState state = this.selectedNameState;
        // A choice already made is never overwritten; only a null selection gets a default.
        if (((String) state.getValue()) == null) {
            List list = this.actions;
            // With an empty list nothing is written and the selection stays null.
            if (!list.isEmpty()) {
                // 默认选第一个动作，有「手动动作」分组时优先选它
                String actionId = ((Action) list.get(0)).id;
                // Example: actions [a in group X, b manual, c manual] store b's id; break keeps
                // the first match, and with no manual-group action a's id stays.
                for (Action action : (List<Action>) list) {
                    if (Intrinsics.areEqual(action.group, "手动动作")) {
                        actionId = action.id;
                        break;
                    }
                }
                state.setValue(actionId);
            }
        }
        return Unit.INSTANCE;
    }
}
