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
        if (holder instanceof dagger.hilt.internal.GeneratedComponent) {
            return key.cast(holder);
        }

        if (holder instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // Nested holders are unwrapped by recursion until a direct holder is reached.
            return resolveComponent(((dagger.hilt.internal.GeneratedComponentManager) holder).generatedComponent(), key);
        }

        throw new IllegalStateException(
                "Given component holder " + holder.getClass() + " does not implement "
                        + dagger.hilt.internal.GeneratedComponent.class + " or " + dagger.hilt.internal.GeneratedComponentManager.class
        );
    }
}
