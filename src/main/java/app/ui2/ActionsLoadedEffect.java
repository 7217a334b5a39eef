package app.ui2;

import androidx.compose.runtime.MutableState;

import app.doll.Action;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the import page's list of the doll's actions is (re)loaded: a selected action id that
 * is no longer in the list is cleared.
 */
public final class ActionsLoadedEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List actions;
    public final MutableState selected;

    public ActionsLoadedEffect(List actions, MutableState selected, Continuation continuation) {
        super(2, continuation);
        this.actions = actions;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each call creates a fresh instance, so the coroutine state is never shared between
        // launches.
        return ((ActionsLoadedEffect) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionsLoadedEffect(this.actions, this.selected, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the effect was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        String id = (String) this.selected.getValue();
        // When nothing is selected, there is nothing to check.
        if (id == null) {
            return Unit.INSTANCE;
        }
        for (Object item : this.actions) {
            if (Intrinsics.areEqual(((Action) item).id, id)) {
                return Unit.INSTANCE;
            }
        }
        // This line is reached only when no Action in the list has the selected id, so an empty
        // list always clears the selection.
        this.selected.setValue(null);
        return Unit.INSTANCE;
    }
}
