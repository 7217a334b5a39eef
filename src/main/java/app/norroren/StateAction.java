package app.norroren;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 选项点击：kind 10 选「自动」（0），kind 11 选「手动」（1）。
 */
public final class StateAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 10 selects 0. Every other kind, not just 11, selects 1.
        switch (this.kind) {
            case 10:
                this.state.setValue(Integer.valueOf(0));
                return Unit.INSTANCE;
            default:
                this.state.setValue(Integer.valueOf(1));
                return Unit.INSTANCE;
        }
    }
}
