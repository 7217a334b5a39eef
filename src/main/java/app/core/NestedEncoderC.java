/*
 * Defines a singleton ObjectEncoder whose static block builds a three-level nested property
 * description with Counter. The levels are keyed on TypeMarker and numbered 1, 2, 3 from the
 * inside out, and the result is passed to Counter.finish. encode accepts no object: every call
 * throws what Counter.unsupported returns.
 */
package app.core;

import app.encoding.Counter;
import com.google.firebase.encoders.ObjectEncoder;

public final class NestedEncoderC implements ObjectEncoder {

    public static final NestedEncoderC instance = new NestedEncoderC();

    static {
        Counter.finish(
                Counter.propertyMap(
                        TypeMarker.class,
                        Counter.nextTag(
                                Counter.propertyMap(
                                        TypeMarker.class,
                                        Counter.nextTag(Counter.propertyMap(TypeMarker.class, new FieldTag(1)), 2)
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw Counter.unsupported(obj);
    }
}
