package app.cyvora;

import androidx.compose.runtime.Composer;
import app.doll.MemoryNote;
import app.ui.ComponentStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Body of the delete confirmation (kind 4): which memory goes, and that its graph lines go with it. */
public final class EntryPreview implements Function3 {
    public final MemoryNote entry;
    public final int kind;

    public EntryPreview(MemoryNote entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // An empty title falls back to （无标题）, as in the search results, so the prompt never shows
        // empty brackets.
        String title = this.entry.title.length() == 0 ? "（无标题）" : this.entry.title;
        ComponentStyle.OUTLINED.BodyText("删除「" + title + "」？图谱上连到它的线也会一起删掉，删除后不能恢复。", null, null, composer, 0, 6);
        return Unit.INSTANCE;
    }
}
