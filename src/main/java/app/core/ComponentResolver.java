package app.core;

/**
 * Resolves component instances through possibly nested holders.
 */
public abstract class ComponentResolver {
    /**
     * Resolve [key] to its component instance through [holder].
     *
     * @param holder The component holder to be requested.
     * @param key The component's class.
     * @return The resolved component instance.
     * @throws IllegalStateException If the holder implements neither holder type.
     */
    public static Object resolveComponent(Object holder, Class key) {
        // A direct holder is cast to the key class, and a wrong type fails in the cast.
        if (holder instanceof H3.a_2) {
            return key.cast(holder);
        }

        if (holder instanceof H3.b_2) {
            // Nested holders are unwrapped by recursion until a direct holder is reached.
            return resolveComponent(((H3.b_2) holder).a(), key);
        }

        throw new IllegalStateException(
                "Given component holder " + holder.getClass() + " does not implement "
                        + H3.a_2.class + " or " + H3.b_2.class
        );
    }
}
