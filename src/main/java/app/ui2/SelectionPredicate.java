/*
 * Wraps an ImportSession as a one-argument callback whose behaviour depends on mode. Mode 1 stores
 * a string as the session's status and returns Unit. Every other mode checks whether the session's
 * selected FileGroup for a SlotRole has any files.
 */
package app.ui2;

import app.doll.FileGroup;
import app.doll.ImportSession;
import app.doll.SlotRole;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionPredicate implements Function1 {
    public final int mode;
    public final ImportSession session;

    public SelectionPredicate(ImportSession session, int i) {
        this.mode = i;
        this.session = session;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SlotRole it = (SlotRole) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                FileGroup findSelected = this.session.findSelected(it);
                // Returns false when no group is selected, when its file list is null or when the
                // list is empty; it returns true only when there is at least one file.
                return Boolean.valueOf((findSelected == null || findSelected.files == null || findSelected.files.isEmpty()) ? false : true);
            case 1:
                String it2 = (String) obj;
                // A null argument fails here before the status is changed.
                Intrinsics.checkNotNullParameter(it2, "it");
                this.session.status = it2;
                return Unit.INSTANCE;
            default:
                SlotRole it3 = (SlotRole) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                FileGroup findSelected2 = this.session.findSelected(it3);
                return Boolean.valueOf((findSelected2 == null || findSelected2.files == null || findSelected2.files.isEmpty()) ? false : true);
        }
    }
}
