/*
 * Keeps one shared instance of an object encoder that writes no fields. Its encode throws what
 * Counter.unsupported returns for the object. The static block chains Counter.propertyMap and
 * Counter.nextTag from IndexValue(1) through tag 4 into Counter.finish.
 */
package app.core;

import app.encoding.Counter;

public final class SignalEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final SignalEncoder INSTANCE;

    static {
        SignalEncoder obj = new SignalEncoder();
        INSTANCE = obj;
        Counter.finish(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class,
                Counter.nextTag(Counter.propertyMap(EventType.class, new IndexValue(1)), 2)), 3)), 4)));
    }

    public SignalEncoder() {
    }
    @Override
    public void encode(Object obj, Object obj1) {
        throw Counter.unsupported(obj);
    }
}
