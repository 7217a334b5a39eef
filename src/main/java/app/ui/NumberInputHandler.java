package app.ui;

import androidx.compose.runtime.MutableState;
import app.ui2.ActionEditorDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * onValueChange of a number field limited to 0..max: stores the typed text and checks it, so the error
 * state shows a message while the text is not an integer in range and is cleared once it is (kind 2).
 */
public final class NumberInputHandler implements Function1 {
    public final MutableState text;
    public final int max;
    public final MutableState error;
    public final int kind;

    public NumberInputHandler(MutableState text, int max, MutableState error, int kind) {
        this.text = text;
        this.max = max;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        String value = (String) obj;
        // The text is stored before the check, so the field shows every keystroke, including text
        // out of range or not a number.
        this.text.setValue(value);
        // The check's return value is not used here; it reports only through the error state.
        ActionEditorDialog.parseBoundedInt(this.max, this.error, value);
        return Unit.INSTANCE;
    }
}
