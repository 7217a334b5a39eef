package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.RecordToggleScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambdas that compose a screen again with the changed bits it was first called with. */
public final class IdProvider implements Function2 {
    public final int changed;
    public final int kind;

    public IdProvider(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            default:
                // 0: restart after the early return with logging off; 1: restart after the button.
                RecordToggleScreen.RecordToggleContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
