/*
 * Defines a singleton ObjectEncoder whose static block registers a two-level TypeMarker property
 * description, FieldTag(1) inside and 2 outside, through Counter.finish. encode accepts no object
 * and always throws Counter.unsupported.
 */
package app.core;

import app.encoding.Counter;
import com.google.firebase.encoders.ObjectEncoder;

public final class SimpleEncoderC implements ObjectEncoder {

    public static final SimpleEncoderC instance = new SimpleEncoderC();

    static {
        Counter.finish(
                Counter.propertyMap(
                        TypeMarker.class,
                        Counter.nextTag(Counter.propertyMap(TypeMarker.class, new FieldTag(1)), 2)
                )
        );
    }

    @Override
    public final void encode(Object obj, Object context) {
        throw Counter.unsupported(obj);
    }
}
