package actions;

import kotlin.jvm.functions.Function0;

/**
 * Accessibility action that runs a callback and reports the action as handled; kind picks the body.
 */
public final class CallbackLambda implements Function0 {
    public final Function0 callback;
    public final int kind;

    public CallbackLambda(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind runs the callback. Returning TRUE tells accessibility the action was handled.
        switch (this.kind) {
            default:
                // 17: the sheet's dismiss action
                this.callback.invoke();
                return Boolean.TRUE;
        }
    }
}
