/*
 * Keeps one shared instance of an object encoder that writes no fields. Its encode throws whatever
 * Counter.unsupported returns for the object. The static block nests Counter.propertyMap and
 * Counter.nextTag calls from IndexValue(1) through tag 6, then passes the result to
 * Counter.finish.
 */
package app.core;

import app.encoding.Counter;

public final class ExceptionEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final ExceptionEncoder INSTANCE;

    static {
        ExceptionEncoder obj = new ExceptionEncoder();
        INSTANCE = obj;
        Counter.finish(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class, new IndexValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    public ExceptionEncoder() {
    }
    @Override
    public void encode(Object obj, Object obj1) {
        throw Counter.unsupported(obj);
    }
}
