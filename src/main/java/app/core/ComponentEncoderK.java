/*
 * Singleton ObjectEncoder. Loading the class passes a property map built from IndexValue(1) to
 * Counter.finish, and encode rejects every value by throwing.
 */
package app.core;

import app.encoding.Counter;

/**
 * Encoder registering tagged property 1.
 */
public final class ComponentEncoderK implements com.google.firebase.encoders.ObjectEncoder {
    public static final ComponentEncoderK INSTANCE = new ComponentEncoderK();

    static {
        Counter.finish(Counter.propertyMap(TagProperty.class, new IndexValue(1)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw Counter.unsupported(value);
    }
}
