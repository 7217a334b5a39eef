package app.cyvora;

import android.app.Activity;

import java.util.List;

import app.doll.MemoryNote;

/** Recomposes the memory editor page with the captured arguments. */
public final class FormSectionLambda implements W3.e_2 {
    public final MemoryPage page;
    public final Activity activity;
    public final String noteId;
    public final MemoryNote note;
    public final boolean readOnly;
    public final List folders;
    public final List tags;
    public final List entries;
    public final W3.a_2 onCancel;
    public final W3.c_2 onSave;
    public final W3.a_2 onDelete;
    public final int changedFlags;

    /**
     * changed is accepted but unused; only changedFlags is kept and forwarded.
     */
    public FormSectionLambda(MemoryPage page, Activity activity, String noteId, MemoryNote note, boolean readOnly, List folders, List tags, List entries, W3.a_2 onCancel, W3.c_2 onSave, W3.a_2 onDelete, int changed, int changedFlags) {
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
    public final Object f(Object obj, Object obj2) {
        Q.q_2 composer = (Q.q_2) obj;
        ((Integer) obj2).getClass();
        // The fixed value passed through G forms the changed mask for the Editor call, while
        // changedFlags supplies the second mask.
        int changed = Q.r.G(918552577);
        int changed1 = Q.r.G(changedFlags);
        Activity activity = this.activity;
        MemoryNote note = this.note;
        W3.c_2 onSave = this.onSave;
        W3.a_2 onDelete = this.onDelete;
        page.Editor(activity, noteId, note, readOnly, this.folders, tags, entries, onCancel, onSave, onDelete, composer, changed, changed1);
        return K3.o_2.a;
    }
}
