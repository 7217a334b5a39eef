package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Toolbar action by kind; 11 leaves multi-select mode, dropping the picked messages and showing the input again. */
public final class IndexedAction implements Function0 {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SelectionState.active = false;
        SelectionState.selectedIds.clear();
        ChatState.inputHidden.setValue(Boolean.FALSE);
        // active and selectedIds are plain fields, not Compose state, so changing them alone
        // triggers no recomposition.
        ChatState.bumpRefreshTick();
        return Unit.INSTANCE;
    }
}
