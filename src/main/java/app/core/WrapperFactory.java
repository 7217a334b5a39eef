package app.core;

import V2.InstanceWrapper;

public abstract class WrapperFactory {
    public static InstanceWrapper wrap(t4.d source) {
        // Each call builds a new wrapper, so no instance is shared between calls.
        return new InstanceWrapper(source.a());
    }
}
