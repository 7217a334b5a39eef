package app.norroren;

import java.lang.reflect.Field;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The frame callback and the continuation of one BroadcastFrameClock awaiter (a class the runtime keeps to
 * itself), read when the frame is sent; either is null once the
 * awaiter has been resumed or cancelled.
 */
public final class FrameAwaiterView {
    public final Function1 onFrame;
    public final Continuation continuation;

    public FrameAwaiterView(Object awaiter) {
        this.onFrame = (Function1) read(awaiter, "onFrame");
        this.continuation = (Continuation) read(awaiter, "continuation");
    }

    /**
     * Reads a private field by name through reflection. A missing or inaccessible field becomes an
     * IllegalStateException, so an awaiter without these fields fails when the view is built.
     */
    private static Object read(Object awaiter, String name) {
        try {
            Field field = awaiter.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(awaiter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
