package app.ui2;

import app.doll.Doll;
import com.norroren.app.MainActivity;

import java.util.List;

/**
 * Renders one doll row of a lazy list; the index selects the entry in items.
 */
public final class ConversationRow implements W3.g_2 {
    public final List items;
    public final MainActivity activity;
    public final Q.Z_2 sizeState;
    public final Q.Z_2 onOpen;
    public final Q.Z_2 onDelete;

    public ConversationRow(List items, MainActivity activity, Q.Z_2 sizeState, Q.Z_2 onOpen, Q.Z_2 onDelete) {
        this.items = items;
        this.activity = activity;
        this.sizeState = sizeState;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
    }

    @Override
    public final Object d(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        x.i_2 itemScope = (x.i_2) itemScopeArg;
        int index = ((Number) indexArg).intValue();
        Q.q_2 composer = (Q.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int flags;
        // Bits 1 and 2 carry the item scope's change state and bits 16 and 32 the index's; each is
        // compared only when the caller left it unknown.
        if ((changed & 6) == 0) {
            flags = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }

        if ((changed & 0x30) == 0) {
            flags |= composer.d(index) ? 32 : 16;
        }

        // 0x93 masks both arguments' change bits together with the force bit; the value 146 means
        // neither argument changed.
        if (composer.V(flags & 1, (flags & 0x93) != 146)) {
            // Throws if index is outside the list; the caller is expected to size the list from
            // the same items.
            Doll doll = (Doll) this.items.get(index);
            composer.e0(-814378182);
            ActionEditorDialog dialog = ActionEditorDialog.DEFAULT2;
            int size = ((Number) this.sizeState.getValue()).intValue();
            MainActivity currentActivity = this.activity;
            boolean openChanged = composer.h(currentActivity) | composer.f(doll);
            Object onOpenClick = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (openChanged || onOpenClick == empty) {
                onOpenClick = new EditDollAction(currentActivity, doll, this.onOpen);
                composer.o0(onOpenClick);
            }

            W3.a_2 openAction = (W3.a_2) onOpenClick;
            boolean dollChanged = composer.f(doll);
            Object onDeleteClick = composer.Q();
            if (dollChanged || onDeleteClick == empty) {
                onDeleteClick = new UpdateDollAction(0, doll, this.onDelete);
                composer.o0(onDeleteClick);
            }

            W3.a_2 deleteAction = (W3.a_2) onDeleteClick;
            dialog.renderDollRow(this.activity, doll, size, openAction, deleteAction, composer, 196608);
            composer.q(false);
        } else {
            composer.Y();
        }

        return K3.o_2.a;
    }
}
