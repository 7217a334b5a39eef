package app.norroren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pointer.input.PointerInputHandler;

/**
 * Lets a child view ask the pointer input handler it is attached to not to intercept its touch
 * events: invoking it with true or false sets the handler's needsDispatch.
 */
public final class TouchHandler implements Function1<Boolean, Unit> {
    public PointerInputHandler handler;

    @Override
    public Unit invoke(Boolean disallowIntercept) {
        PointerInputHandler target = this.handler;
        // Until a handler is attached the call does nothing. The flag is set on whichever handler
        // is attached when the call is made.
        if (target != null) {
            target.needsDispatch = disallowIntercept;
        }
        return Unit.INSTANCE;
    }
}
