/*
 * Defines a singleton ObjectEncoder whose static block registers a one-level TypeMarker property
 * description holding FieldTag(1) through Counter.finish. encode always throws
 * Counter.unsupported.
 */
package app.core;

import app.encoding.Counter;
import com.google.firebase.encoders.ObjectEncoder;

public final class SimpleEncoderA implements ObjectEncoder {

    public static final SimpleEncoderA instance = new SimpleEncoderA();

    static {
        Counter.finish(Counter.propertyMap(TypeMarker.class, new FieldTag(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw Counter.unsupported(obj);
    }
}
