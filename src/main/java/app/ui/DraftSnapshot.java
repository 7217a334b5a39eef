package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click action that hands one captured value to a callback; kind 1 passes the column count a
 * column option stands for.
 */
public final class DraftSnapshot implements Function0 {
    public final Function1 callback;
    public final int value;
    public final int kind;

    public DraftSnapshot(Function1 callback, int value, int kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind ends here. value is boxed on each click, and the callback's result is dropped
        // in favour of Unit.
        switch (this.kind) {
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
