package app.core;

import app.encoding.Counter;

/**
 * Registers three indexed properties, 1 through 3, when the class loads.
 */
public final class MemoryEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final MemoryEncoder INSTANCE;

    static {
        MemoryEncoder obj = new MemoryEncoder();
        INSTANCE = obj;
        Counter.finish(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class, new IndexValue(1)), 2)), 3)));
    }

    public MemoryEncoder() {
    }
    @Override
    public void encode(Object obj, Object context) {
        throw Counter.unsupported(obj);
    }
}
