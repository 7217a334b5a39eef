package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.RecordToggleScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambdas that compose a screen again with the changed bits it was first called with. */
public final class IdProvider implements Function2 {
    /**
     * Saved changed bits of the first call; the restart ORs in bit 0 so the screen runs again
     * instead of skipping.
     */
    public final int changed;
    public final int kind;

    public IdProvider(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    /** Kinds 3 and 4: the fixed content slots PersonaExporter.lambda2 and lambda3 (no changed bits). */
    public IdProvider(int kind) {
        this.changed = 0;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Number) changedArg).intValue();
        // Any kind other than 3 or 4 reaches the default branch and composes RecordToggleContent.
        switch (this.kind) {
            case 3:
            case 4: {
                // PersonaExporter.lambda2 / lambda3: content slots with no parameters. Nothing in
                // the app composes them, and what they held is not known, so they only take part
                // in the skip protocol and emit no node.
                int flags = ((Number) changedArg).intValue();
                // (flags & 3) == 2 is the caller reporting nothing changed; bit 0 still forces the
                // group to run.
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // 0: restart after the early return with logging off; 1: restart after the button.
                RecordToggleScreen.RecordToggleContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
