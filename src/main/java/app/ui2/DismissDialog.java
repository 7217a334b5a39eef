package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Closes a dialog whose visibility the state holds (kind 0: the bubble-colour picker): sets it to false. */
public final class DismissDialog implements Function0 {
    public final MutableState shown;
    public final int kind;

    public DismissDialog(MutableState shown, int kind) {
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind is not read here, so every kind just sets the state to false.
        shown.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
