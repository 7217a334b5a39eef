package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui2.DollEditor;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of two DollEditor sections: composes the section again with the arguments it was
 * called with. kind 0 is showTimeSettings, kind 2 showCard.
 */
public final class DeferredInvoker implements Function2 {
    public final int kind;
    public final int changed;
    public final DollEditor editor;
    public final MainActivity activity;
    public final String dollId;
    public final int intervalSec;
    public final ActionTask action;
    public final Function0 onDismiss;
    public final Function0 onToggle;
    public final Function0 onSettings;

    /**
     * This constructor always makes kind 0. The three callbacks stay null.
     */
    public DeferredInvoker(DollEditor editor, MainActivity activity, String dollId, int intervalSec, ActionTask action, int changed) {
        this.kind = 0;
        this.editor = editor;
        this.activity = activity;
        this.dollId = dollId;
        this.intervalSec = intervalSec;
        this.action = action;
        this.changed = changed;
        this.onDismiss = null;
        this.onToggle = null;
        this.onSettings = null;
    }

    /**
     * kind comes from the caller. activity, dollId and action stay null, and intervalSec stays 0.
     */
    public DeferredInvoker(int changed, int kind, DollEditor editor, Function0 onDismiss, Function0 onToggle, Function0 onSettings) {
        this.kind = kind;
        this.changed = changed;
        this.editor = editor;
        this.onDismiss = onDismiss;
        this.onToggle = onToggle;
        this.onSettings = onSettings;
        this.activity = null;
        this.dollId = null;
        this.intervalSec = 0;
        this.action = null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed value passed by the restart is ignored. The saved value with bit 0, the
        // force bit, set goes through updateChangedFlags, so the section runs again instead of
        // skipping.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Every kind other than 0 ends in showCard. A new section needs its own branch before the
        // else.
        if (this.kind == 0) {
            this.editor.showTimeSettings(this.activity, this.dollId, this.intervalSec, this.action, composer, flags);
        } else {
            this.editor.showCard(this.onDismiss, this.onToggle, this.onSettings, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
