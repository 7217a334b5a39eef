package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts SwipeToDelete with the same arguments when its scope is recomposed. */
public final class SwipeRestart implements Function2 {
    public final Function0 onDelete;
    public final Modifier modifier;
    public final Function0 onSettle;
    public final Function2 content;
    public final int changed;

    /**
     * The fields must equal the original call's arguments, because the restart replays them
     * unchanged.
     */
    public SwipeRestart(Function0 onDelete, Modifier modifier, Function0 onSettle, Function2 content, int changed) {
        this.onDelete = onDelete;
        this.modifier = modifier;
        this.onSettle = onSettle;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // OR-ing in bit 1 forces the restarted call to run even when no argument changed.
        SwipeToDeleteKt.SwipeToDelete(this.onDelete, this.modifier, this.onSettle, this.content, (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
