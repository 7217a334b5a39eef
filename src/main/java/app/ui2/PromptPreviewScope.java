package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of DollEditor.showPromptPreview: composes the preview again with the same arguments (kind 4). */
public final class PromptPreviewScope implements Function2 {
    public final int changed;
    public final int kind;
    public final DollEditor editor;
    public final MainActivity activity;
    public final String dollId;
    public final DismissDialogAction onDismiss;

    public PromptPreviewScope(int changed, int kind, DollEditor editor, MainActivity activity, String dollId,
                              DismissDialogAction onDismiss) {
        this.changed = changed;
        this.kind = kind;
        this.editor = editor;
        this.activity = activity;
        this.dollId = dollId;
        this.onDismiss = onDismiss;
    }

    /**
     * The runtime calls this when the preview's scope is invalidated. The stored arguments are
     * passed again unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).intValue();
        // Setting bit 0 of the changed flags makes the restarted call run its body instead of
        // skipping it.
        this.editor.showPromptPreview(this.activity, this.dollId, this.onDismiss, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
