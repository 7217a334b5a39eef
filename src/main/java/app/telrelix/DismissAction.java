package app.telrelix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs the held dismiss callback; kind 10 is the overlay editor's cancel chip, which closes the editor unsaved. */
public final class DismissAction implements Function0 {
    public final Function0 onDismiss;
    public final int kind;

    public DismissAction(Function0 onDismiss, int kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind, 10 included, takes this one path: the held callback runs once and Unit is
        // returned.
        switch (this.kind) {
            default:
                this.onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
