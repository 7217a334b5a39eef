package app.core;

import java.lang.reflect.Method;

/**
 * Throwable's suppressed-exception methods looked up by reflection; null where the runtime has
 * none.
 */
public final class ThrowableMethods {
    public static final Method addSuppressed;
    public static final Method getSuppressed;

    static {
        Method add = null;
        Method get = null;
        for (Method method : Throwable.class.getMethods()) {
            if (method.getName().equals("addSuppressed")) {
                Class<?>[] parameters = method.getParameterTypes();
                // Only the overload that takes a single Throwable is kept.
                if (parameters.length == 1 && parameters[0] == Throwable.class) {
                    add = method;
                }
            } else if (method.getName().equals("getSuppressed")) {
                // getSuppressed takes no arguments, so the name alone picks it.
                get = method;
            }
        }
        // Each final is assigned once, after the loop finishes.
        addSuppressed = add;
        getSuppressed = get;
    }

    private ThrowableMethods() {
    }
}
