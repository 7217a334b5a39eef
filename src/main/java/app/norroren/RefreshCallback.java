package app.norroren;

import androidx.compose.runtime.MutableState;
import app.cyvora.MemoryPage;
import app.doll.MemoryNote;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Kind 2: the memory editor saving an existing note; the stored note takes the edited title,
 * content and folder (trimmed), tags and importance, as a new note is built from them.
 */
public final class RefreshCallback implements Function1 {
    public final MutableState titleState;
    public final MutableState contentState;
    public final MutableState folderState;
    public final MutableState tagsState;
    public final MutableState importanceState;
    public final int kind;

    public RefreshCallback(MutableState titleState, MutableState contentState, MutableState folderState, MutableState tagsState,
                           MutableState importanceState, int kind) {
        this.titleState = titleState;
        this.contentState = contentState;
        this.folderState = folderState;
        this.tagsState = tagsState;
        this.importanceState = importanceState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        MemoryNote note = (MemoryNote) obj;
        // Title, content and folder are trimmed before storing, so leading or trailing spaces
        // typed in the editor never reach the saved note.
        note.setTitle(StringsKt.trim((String) this.titleState.getValue()).toString());
        note.setContent(StringsKt.trim((String) this.contentState.getValue()).toString());
        note.setFolderPath(StringsKt.trim((String) this.folderState.getValue()).toString());
        // Tags are parsed from the untrimmed tags text into the note's tag list.
        note.tags = MemoryPage.parseTags((String) this.tagsState.getValue());
        // The importance state may hold any Number type, and it is always stored as a float.
        note.importance = ((Number) this.importanceState.getValue()).floatValue();
        return Unit.INSTANCE;
    }
}
