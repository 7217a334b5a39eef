package app.ui2;

import androidx.compose.runtime.MutableState;

import app.core.OverlayHelper;
import app.doll.Action;
import app.doll.DollAnimations;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * "卸载该模型包" on the action page (kind 0): removes every action that came from the entry's model
 * pack (its sourceId), asks the overlay to reload, and shows what is left of the current action
 * (nothing when it was one of them).
 */
public final class UninstallPackAction implements Function0 {
    public final MainActivity activity;
    public final String id;
    public final Action entry;
    public final MutableState variant;
    public final MutableState entryState;
    public final MutableState frames;
    public final int kind;

    public UninstallPackAction(MainActivity activity, String id, Action entry, MutableState variant, MutableState entryState, MutableState frames, int kind) {
        this.activity = activity;
        this.id = id;
        this.entry = entry;
        this.variant = variant;
        this.entryState = entryState;
        this.frames = frames;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // With no entry, or an entry whose sourceId is empty, it returns without deleting,
        // reloading or touching any state.
        if (this.entry == null || this.entry.sourceId.length() == 0) {
            return Unit.INSTANCE;
        }
        // The delete comes first, so the overlay reload and the counter bump that follow both see
        // the pack already removed.
        DollAnimations.deleteActionsBySource(this.activity, this.id, this.entry.sourceId);
        OverlayHelper.requestReload(this.activity);
        ReloadCounter.increment();
        // The current action is looked up again after the delete. A null result means it belonged
        // to the pack, and frames become empty.
        Action left = DollAnimations.findAction(this.activity, this.id, this.entry.id);
        this.entryState.setValue(left);
        this.frames.setValue(left != null ? left.frames : CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }
}
