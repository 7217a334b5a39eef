/*
 * Adapts an IntConsumer to a two-argument function: accept boxes the int and forwards it to the
 * delegate together with true, and both kinds do the same.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import app.backdrop.IntConsumer;

public final class ResultAdapter implements IntConsumer {
    // Selects which branch accept() takes.
    public final /* synthetic */ int kind;
    /**
     * Called once per accepted value; whatever it returns is discarded.
     */
    public final Function2 delegate;

    public ResultAdapter(int kind, Function2 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // app.backdrop.IntConsumer
    public final void accept(int value) {
        switch (this.kind) {
            case 0:
                this.delegate.invoke(Integer.valueOf(value), true);
                return;
            default:
                this.delegate.invoke(Integer.valueOf(value), true);
                return;
        }
    }
}
