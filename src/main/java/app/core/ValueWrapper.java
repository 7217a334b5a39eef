/*
 * Leaves the value to subclasses. toString returns getValue().toString() and throws
 * NullPointerException if the value is null.
 */
package app.core;

public abstract class ValueWrapper {
    @Override
    public final String toString() {
        return getValue().toString();
    }

    public abstract Object getValue();
}
