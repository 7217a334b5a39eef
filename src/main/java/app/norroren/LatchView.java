package app.norroren;

import java.lang.reflect.Field;

/**
 * The lock and the list of waiting continuations of a Compose runtime Latch (fields the runtime keeps to
 * itself), for removing a cancelled waiter.
 */
public final class LatchView {
    public final Object lock;
    public final Object awaiters;

    public LatchView(Object latch) {
        this.lock = read(latch, "lock");
        this.awaiters = read(latch, "awaiters");
    }

    /**
     * Reads a private field by reflection. Any ReflectiveOperationException, such as a renamed
     * field, becomes an IllegalStateException when the view is built.
     */
    private static Object read(Object latch, String name) {
        try {
            Field field = latch.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(latch);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
