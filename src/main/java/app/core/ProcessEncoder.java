/*
 * Keeps one shared object encoder instance whose encode throws what Counter.unsupported returns.
 * The static block passes a single property map with IndexValue(1) to Counter.finish.
 */
package app.core;

import app.encoding.Counter;

public final class ProcessEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final ProcessEncoder INSTANCE;

    static {
        ProcessEncoder obj = new ProcessEncoder();
        INSTANCE = obj;
        Counter.finish(Counter.propertyMap(EventType.class, new IndexValue(1)));
    }

    public ProcessEncoder() {
    }
    @Override
    public void encode(Object obj, Object context) {
        throw Counter.unsupported(obj);
    }
}
