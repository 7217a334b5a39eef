package app.memory;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Value-change callback of the per-friend model settings form: writes the new value (the field's text, or the
 * switch's Boolean for the toggles) into its state. kind only tells the fields apart.
 */
public final class ValueSetter implements Function1 {
    public final MutableState state;
    public final int kind;

    public ValueSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // kind is not read here. Every field simply stores the value it receives.
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
