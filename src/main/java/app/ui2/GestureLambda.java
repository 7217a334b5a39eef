package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Two-state callbacks of the actions page; kind picks the body: 0 is the add dialog's "created"
 * callback (closes the dialog and bumps the refresh counter so the list reloads), 1 cancels a
 * pending model-package import (clears the inspection and its source).
 */
public final class GestureLambda implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    public GestureLambda(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState counter = (MutableState) this.second;
                ((MutableState) this.first).setValue(Boolean.FALSE);
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
                return Unit.INSTANCE;
            }
            case 1:
                ((MutableState) this.first).setValue(null);
                ((MutableState) this.second).setValue(null);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("GestureLambda: no body for kind " + this.kind);
        }
    }
}
