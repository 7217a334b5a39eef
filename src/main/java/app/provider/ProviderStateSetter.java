package app.provider;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 输入框的 onValueChange：把新值写进状态（kind 只区分调用处）。 */
public final class ProviderStateSetter implements Function1 {
    public final MutableState state;
    public final int kind;

    public ProviderStateSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // kind is never read. Every instance stores the new value as it comes, untrimmed and
        // unchecked.
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
