/*
 * Replays MemoryPage.MemoryEditorDialog with every argument captured at construction, as the
 * Function2 restart lambda Compose calls with a Composer and an Integer.
 */
package app.cyvora;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import android.app.Activity;

import java.util.List;

import app.doll.MemoryNote;

/** Recomposes the memory editor page with the captured arguments. */
public final class FormSectionLambda implements Function2 {
    public final MemoryPage page;
    public final Activity activity;
    public final String noteId;
    public final MemoryNote note;
    public final boolean readOnly;
    public final List folders;
    public final List tags;
    public final List entries;
    public final Function0 onCancel;
    public final Function1 onSave;
    public final Function0 onDelete;
    public final int changedFlags;

    /**
     * Arguments are stored as given; changedFlags feeds the second flags word passed in invoke.
     */
    public FormSectionLambda(MemoryPage page, Activity activity, String noteId, MemoryNote note, boolean readOnly, List folders, List tags, List entries, Function0 onCancel, Function1 onSave, Function0 onDelete, int changed, int changedFlags) {
        this.page = page;
        this.activity = activity;
        this.noteId = noteId;
        this.note = note;
        this.readOnly = readOnly;
        this.folders = folders;
        this.tags = tags;
        this.entries = entries;
        this.onCancel = onCancel;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        // The first flags word is always updateChangedFlags(918552577), a fixed value, while the
        // second is derived from the captured changedFlags; the incoming Integer is only
        // null-checked by the getClass() call above.
        int changed = RecomposeScopeImplKt.updateChangedFlags(918552577);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        Activity activity = this.activity;
        MemoryNote note = this.note;
        Function1 onSave = this.onSave;
        Function0 onDelete = this.onDelete;
        // Argument order must match MemoryEditorDialog's parameters: the three lists go folders,
        // tags, entries, then the callbacks cancel, save, delete, followed by the composer and
        // both flags words.
        page.MemoryEditorDialog(activity, noteId, note, readOnly, this.folders, tags, entries, onCancel, onSave, onDelete, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
