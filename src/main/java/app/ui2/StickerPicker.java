package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens a picker whose visibility the state holds (kind 29: the bubble-colour picker): sets it to true. */
public final class StickerPicker implements Function0 {
    public final MutableState shown;
    public final int kind;

    public StickerPicker(MutableState shown, int kind) {
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind is not consulted. This only shows the picker; hiding it happens elsewhere.
        shown.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
