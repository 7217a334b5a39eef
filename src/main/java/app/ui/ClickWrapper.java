/*
 * Adapts a Function0 into a callback whose return value depends on kind, which the constructor
 * takes from ht. Every path through invoke runs inner exactly once. Kinds 0 and 2 to 15, and any
 * value not listed (negatives included), behave the same way and return Unit.
 */
package app.ui;

import app.crashlog.CrashLog;

public final class ClickWrapper implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the invoke branch. It is final, so it cannot change after construction.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function0 inner;

    public ClickWrapper(kotlin.jvm.functions.Function0 inner, int ht) {
        this.kind = ht;
        this.inner = inner;
    }

    // Every kind runs the wrapped action; kind 1 logs the click first, kinds 16 and 17 report TRUE.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 1: {
                    // The log call comes before inner runs, so the entry is written even if the
                    // wrapped action throws.
                    CrashLog.log("Action", "Compose click");
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 2: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 3: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 4: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 5: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 6: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 7: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 8: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 9: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 10: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 11: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 12: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 13: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 14: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 15: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 16: {
                    inner.invoke();
                    // Only kinds 16 and 17 yield a Boolean. A caller that casts the result of any
                    // other kind to Boolean gets a ClassCastException, because those kinds return
                    // Unit.
                    return Boolean.TRUE;
                }
            case 17: {
                    inner.invoke();
                    return Boolean.TRUE;
                }
            // Example: kind 18 or -1 lands here and acts exactly like kind 0.
            default: {
                    inner.invoke();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
