package app.cyvora;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.doll.MemoryNote;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Top bar actions of the memory graph page (kind 10): "文件夹" opens the folder dialog, "新建" opens
 * the editor on a new, empty memory.
 */
public final class TopBarActions implements Function3 {
    public final DhColors palette;
    public final MutableState showFolders;
    public final MutableState creatingNew;
    public final MutableState editingEntry;
    public final int kind;

    public TopBarActions(DhColors palette, MutableState showFolders, MutableState creatingNew, MutableState editingEntry, int kind) {
        this.palette = palette;
        this.showFolders = showFolders;
        this.creatingNew = creatingNew;
        this.editingEntry = editingEntry;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // When the changed flags report no changed inputs and the composer allows skipping, the
        // group is skipped and neither button is emitted.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Function0 openFolders = () -> {
            this.showFolders.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        // Both states are set together: creatingNew marks the session as a new memory, and the
        // fresh MemoryNote gives the editor an empty entry.
        Function0 createNew = () -> {
            this.creatingNew.setValue(Boolean.TRUE);
            this.editingEntry.setValue(new MemoryNote());
            return Unit.INSTANCE;
        };
        // The buttons are emitted in this order, so folders always sits before new.
        ComponentStyle.OUTLINED.TextButton("文件夹", null, openFolders, composer, 0);
        ComponentStyle.OUTLINED.TextButton("新建", null, createNew, composer, 0);
        return Unit.INSTANCE;
    }
}
