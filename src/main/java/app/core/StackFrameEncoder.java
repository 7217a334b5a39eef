/*
 * Keeps one shared instance of an object encoder that writes no fields. Its encode throws whatever
 * Counter.unsupported returns for the object it is given. The static block nests
 * Counter.propertyMap and Counter.nextTag calls starting from IndexValue(1) and continuing through
 * tags 2 to 8. The fully nested result is passed to Counter.finish once, when the class loads.
 */
package app.core;

import app.encoding.Counter;

public final class StackFrameEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final StackFrameEncoder INSTANCE;

    static {
        StackFrameEncoder obj = new StackFrameEncoder();
        INSTANCE = obj;
        Counter.finish(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class, new IndexValue(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    public StackFrameEncoder() {
    }
    @Override
    public void encode(Object obj, Object obj1) {
        throw Counter.unsupported(obj);
    }
}
