/*
 * Holds a single shared Symbol constant, NO_OWNER, created once at class load.
 */
package sync;

import kotlinx.coroutines.internal.Symbol;

public abstract class SemaphoreOwners {
    public static final Symbol NO_OWNER = new Symbol("NO_OWNER");
}
