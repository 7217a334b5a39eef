package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui2.DollEditor;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of DollEditor.showGestureChooser: composes it again with the same arguments (kind 2). */
public final class ScopeRestarter implements Function2 {
    public final DollEditor editor;
    public final MainActivity activity;
    public final String dollId;
    public final String gesture;
    public final Function0 onToggle;
    public final Function0 onDismiss;
    public final int changed;
    public final int kind;

    public ScopeRestarter(DollEditor editor, MainActivity activity, String dollId, String gesture, Function0 onToggle,
                          Function0 onDismiss, int changed, int kind) {
        this.editor = editor;
        this.activity = activity;
        this.dollId = dollId;
        this.gesture = gesture;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).intValue();
        // All five arguments are the values captured when this block was made; bit 0 forces the
        // chooser to run rather than skip.
        this.editor.showGestureChooser(this.activity, this.dollId, this.gesture, this.onToggle, this.onDismiss, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
