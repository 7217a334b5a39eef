/*
 * Grid item content for one Doll. It looks up the item at the given index in items, builds open
 * and delete callbacks, and hands them with the size from sizeState to
 * ActionEditorDialog.DEFAULT2.renderItem. Both callbacks are remembered in the composition and
 * rebuilt only when their captured values change.
 */
package app.ui2;

import app.ui.ComposeValues;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import app.doll.Doll;
import com.norroren.app.MainActivity;

import java.util.List;

public final class ConversationRow implements Function4 {
    /**
     * Indexed directly by the grid's index argument, so the grid must not ask for an index past
     * the list's size.
     */
    public final List items;
    public final MainActivity activity;
    public final MutableState sizeState;
    public final MutableState onOpen;
    public final MutableState onDelete;

    public ConversationRow(List items, MainActivity activity, MutableState sizeState, MutableState onOpen, MutableState onDelete) {
        this.items = items;
        this.activity = activity;
        this.sizeState = sizeState;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyGridItemScope itemScope = (LazyGridItemScope) itemScopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int flags;
        // If the caller left bits 4 and 2 empty, the composer is asked about the item scope: 4 if
        // it changed, 2 if not.
        if ((changed & 6) == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }

        // The same check for the index uses bits 32 (changed) and 16 (same).
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }

        // The body is skipped only when the flags masked with 0x93 equal 146, meaning bits 128, 16
        // and 2 are set and bit 1 is clear. For example, a new index (32) always runs it.
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            Doll doll = (Doll) this.items.get(index);
            composer.startReplaceGroup(-814378182);
            ActionEditorDialog dialog = ActionEditorDialog.DEFAULT2;
            int size = ((Number) this.sizeState.getValue()).intValue();
            MainActivity currentActivity = this.activity;
            // The open callback captures activity, doll and onOpen, and is rebuilt when the
            // activity instance or the doll changed.
            boolean openChanged = composer.changedInstance(currentActivity) | composer.changed(doll);
            Object onOpenClick = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (openChanged || onOpenClick == empty) {
                onOpenClick = new EditDollAction(currentActivity, doll, this.onOpen);
                composer.updateRememberedValue(onOpenClick);
            }

            Function0 openAction = (Function0) onOpenClick;
            boolean dollChanged = composer.changed(doll);
            Object onDeleteClick = composer.rememberedValue();
            if (dollChanged || onDeleteClick == empty) {
                // The delete callback depends only on the doll, so a new activity does not rebuild
                // it.
                onDeleteClick = new UpdateDollAction(0, doll, this.onDelete);
                composer.updateRememberedValue(onDeleteClick);
            }

            Function0 deleteAction = (Function0) onDeleteClick;
            // renderItem receives this.activity directly, not the local copy, together with the
            // current size from sizeState.
            dialog.renderItem(this.activity, doll, size, openAction, deleteAction, composer, 196608);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
